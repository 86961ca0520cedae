/*
 * Bridge handler that answers its key and accepts calls without acting on them or replying.
 * handleJsCall is left overridable so subclasses can add behaviour, while getKey and onDestroy are
 * final.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public class NoopHandler implements BridgeHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void handleJsCall(String str, @NonNull JsCallback callback) {
    }

    @Override
    public final void onDestroy() {
    }
}
