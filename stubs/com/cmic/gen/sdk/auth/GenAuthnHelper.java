// Stand-in for the China Mobile sign-in SDK's entry (not served; the carrier's sign-in service is not
// rebuilt). It signs nobody in: every number, token or login request is refused at once with a result
// that holds no token, and it knows no network type.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONObject;

public final class GenAuthnHelper {
    /** Result code of every request: the sign-in service is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    private static final GenAuthnHelper INSTANCE = new GenAuthnHelper();

    private GenAuthnHelper() {
    }

    public static GenAuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getPhoneInfo(String appId, String appKey, ReportConfig listener) {
        refuse(listener);
    }

    public void mobileAuth(String appId, String appKey, ReportConfig listener) {
        refuse(listener);
    }

    public void loginAuth(String appId, String appKey, ReportConfig listener) {
        refuse(listener);
    }

    public JSONObject getNetworkType(Context context) {
        return null;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
    }

    public void delScrip() {
    }

    public void quitAuthActivity() {
    }

    private static void refuse(ReportConfig listener) {
        listener.onResult(false, CODE_UNAVAILABLE, AuthUtil.buildResult(String.valueOf(CODE_UNAVAILABLE), "sign-in service not available"));
    }
}
