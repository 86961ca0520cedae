/*
 * Replies to each page call with the payload given at construction. The same object is returned
 * every time, and no reply is sent while the payload is null.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.PayloadData;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public final class ObjectHandler implements BridgeHandler {
    /**
     * This is a public field that can be reassigned. The next call replies with whatever value it
     * holds at that moment.
     */
    public PayloadData mPayload;

    public ObjectHandler(PayloadData payload) {
        this.mPayload = payload;
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        // The field is read once into a local, so the null check and the reply both use the same
        // value.
        PayloadData payload = this.mPayload;
        if (payload != null) {
            callback.onSuccess(payload);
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
