// Stand-in for the account (sign-in) SDK: its own login-event reporting, which goes to the
// sign-in service's back end; nothing is sent.
package app.sdk.core.account.report;

import android.os.Bundle;

public final class ReportDispatcher {
    public static final ReportDispatcher INSTANCE = new ReportDispatcher();

    private ReportDispatcher() {
    }

    public void reportStart(int type) {
    }

    public void reportType(int type) {
    }

    public void sendWithValue(int type, int code, String message) {
    }

    public void dispatch(Bundle bundle) {
    }
}
