// Stand-in for the China Mobile sign-in SDK's auth manager (not served; the carrier sign-in service is
// not rebuilt). It runs no sign-in: a result handed to it has no listener to go to.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.PreferenceStore;

import org.json.JSONObject;

public final class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
    }

    public static AuthManager getInstance(Context context) {
        return INSTANCE;
    }

    public void callBackResult(String resultCode, String desc, PreferenceStore store, JSONObject result) {
    }
}
