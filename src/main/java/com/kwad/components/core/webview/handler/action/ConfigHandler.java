/*
 * Replies to every page call with ConfigHelper.getConfigData(). It ignores the request data and
 * holds no state, so every call is answered the same way whatever the page sends.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public final class ConfigHandler implements BridgeHandler {
    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        callback.onSuccess(ConfigHelper.getConfigData());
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
