/*
 * Forwards each page call to its decrypted key as a parameterless onTriggered on the listener set
 * through setListener. It ignores the params and never answers the callback. onDestroy clears the
 * listener, so later calls do nothing.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

public final class PageStateHandler implements BridgeHandler {
    public PageStateListener listener;

    public final void setListener(PageStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        if (listener != null) {
            listener.onTriggered();
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface PageStateListener {
        void onTriggered();
    }
}
