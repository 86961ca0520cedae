// Stand-in for the JiGuang verification SDK's entry point. The carrier one-tap sign-in service is
// not rebuilt and not served: this stand-in never initialises, shows no login page and refuses every
// pre-login and login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    /** Result code sent for every call: the service is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final String MESSAGE = "sign-in service not available";

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enabled) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MESSAGE);
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE, null);
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MESSAGE);
        }
    }
}
