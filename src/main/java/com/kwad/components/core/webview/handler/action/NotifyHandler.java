/*
 * Turns the page's request into NotifyParams and passes them to the onPayloadParsed hook. The
 * callback is never used, so the page gets no reply.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.NotifyParams;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyHandler implements BridgeHandler {
    /**
     * Does nothing by default. Subclasses override it to react to the notification.
     */
    public void onPayloadParsed(NotifyParams params) {
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        NotifyParams params = new NotifyParams();
        try {
            // Text that is not valid JSON makes the JSONObject constructor throw. The hook is then
            // skipped, and the error is only printed.
            params.parseJson(new JSONObject(data));
            onPayloadParsed(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
    }
}
