/*
 * Pushes PayloadModel objects to the page through BaseJsHandler.sendData. Call handling is
 * inherited from BaseJsHandler, and this handler contributes only its key.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.PayloadModel;

import app.ui.splash.progress.StringDecryptor;

public final class PayloadHandler extends BaseJsHandler {
    public final void sendPayload(PayloadModel payload) {
        super.sendData(payload);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
