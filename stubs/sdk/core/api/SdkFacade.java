// Stand-in for the equity (purchase) SDK's purchase facade. Billing is not rebuilt: its state is a
// fresh equity state, which is unpaid until a test's own call changes it, and it opens no purchase page.
package sdk.core.api;

import android.content.Context;

import java.util.HashMap;

import app.sdk.core.api.ResultCallback;

public final class SdkFacade {
    private final EquityState state = new EquityState();
    private ResultCallback listener;
    private ResultCallback callback;

    public void initialize(Context context) {
    }

    public EquityState getState() {
        return this.state;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void destroy() {
        this.listener = null;
        this.callback = null;
    }

    public static void show$default(SdkFacade facade, Context context, String source, int type, int mask, Object marker) {
    }

    public static void loadAd$default(SdkFacade facade, Context context, String source, Object a, int b, Object c,
                                      Object d, Object e, Object f, Object g, HashMap<String, String> extras,
                                      int mask, Object marker) {
    }
}
