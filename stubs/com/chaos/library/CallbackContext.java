/*
 * Stand-in for the JS-bridge library's callback context (com.chaos.library), which is not served: hands a
 * PluginResult back to the page as a call of its window.onChaosResult(callbackId, ok, message), if it has one.
 */
package com.chaos.library;

import android.webkit.WebView;

import org.json.JSONObject;

public class CallbackContext {
    public final String callbackId;
    public final WebView webView;

    public CallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void sendPluginResult(PluginResult result) {
        if (webView == null || callbackId == null) {
            return;
        }
        String script = "window.onChaosResult && window.onChaosResult(" + JSONObject.quote(callbackId) + ","
                + (result.status == PluginResult.Status.OK) + "," + JSONObject.quote(String.valueOf(result.message)) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
