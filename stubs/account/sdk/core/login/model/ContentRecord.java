// Stand-in for the account (sign-in) SDK: the signed-in account record. The sign-in service is not
// rebuilt, so no record ever comes from it; saving one keeps it as the current account.
package account.sdk.core.login.model;

import android.content.Context;

import app.account2.AccountHelper;

public class ContentRecord {
    public String token = "";
    /** The sign-in kind, the record kind, the user name and the tokens the account signs requests with. */
    public int mode;
    public int priority;
    public String description;
    public String accessToken;
    public String refreshToken;

    /** A record without a token no longer signs the user in. */
    public boolean isInvalid() {
        return token == null || token.isEmpty();
    }

    public void saveRecord(Context context, ContentRecord record) {
        AccountHelper.saveAccount(context, record);
    }

    public void sync(Context context, ContentRecord record) {
        AccountHelper.saveAccount(context, record);
    }

    public void applyTo(Context context, ContentRecord record) {
        AccountHelper.saveAccount(context, record);
    }
}
