// Stand-in for the China Mobile sign-in SDK's result helper (the SDK's auth core is not served and its
// sign-in service is not rebuilt): builds the result object of a request that ended in an error.
package com.cmic.gen.sdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUtil {
    private AuthUtil() {
    }

    public static JSONObject buildResult(String resultCode, String desc) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", resultCode);
            result.put("desc", desc);
        } catch (JSONException e) {
        }
        return result;
    }
}
