package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

/**
 * A bridge handler that keeps the callback of the last JS call, so that data can be sent to the page later.
 */
public abstract class BaseJsHandler implements BridgeHandler {
    private JsCallback callback;

    @Override
    public void handleJsCall(String data, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public void sendData(JsonModel data) {
        JsCallback jsCallback = this.callback;
        if (jsCallback != null) {
            jsCallback.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        this.callback = null;
    }
}
