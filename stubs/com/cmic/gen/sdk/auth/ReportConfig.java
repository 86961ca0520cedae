// Stand-in for the China Mobile sign-in SDK's result listener, under the name its callers use (the SDK
// is not served and its sign-in service is not rebuilt): told once whether a request gave a token.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface ReportConfig {
    void onResult(boolean success, int resultCode, JSONObject result);
}
