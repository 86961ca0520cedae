/*
 * Answers every page call to its decrypted key with a ConstantModel carrying the stored integer,
 * and ignores the call's params.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.ConstantModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

public final class ConstantHandler implements BridgeHandler {
    public int value;

    public ConstantHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        // A fresh model is built on each call, so a change to the public value field shows up in
        // the next answer.
        ConstantModel result = new ConstantModel();
        result.value = value;
        callback.onSuccess(result);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
    }
}
