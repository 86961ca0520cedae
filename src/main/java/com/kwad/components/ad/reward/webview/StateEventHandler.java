/*
 * Pushes a WebViewStateInfo to the page through the base handler's sendData, registered under a
 * key that is decrypted on each getKey call.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.action.BaseJsHandler;
import com.kwad.components.core.webview.bridge.model.WebViewStateInfo;

import app.ui.splash.progress.StringDecryptor;

public final class StateEventHandler extends BaseJsHandler {
    public final void sendState(WebViewStateInfo data) {
        super.sendData(data);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
