/*
 * Bridge handler whose only behaviour is the onHandle hook. The request data and callback are
 * ignored, so the page never gets a reply.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public class BaseHandler implements BridgeHandler {
    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        onHandle();
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Does nothing by default. Subclasses override only this hook, because handleJsCall and getKey
     * are final, and so every subclass shares the same key.
     */
    public void onHandle() {
    }

    @Override
    public final void onDestroy() {
    }
}
