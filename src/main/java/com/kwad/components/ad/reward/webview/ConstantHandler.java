package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.ConstantModel;
import com.kwad.sdk.core.webview.bridge.BridgeCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

public final class ConstantHandler implements BridgeHandler {
    public int value;

    public ConstantHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String params, @NonNull BridgeCallback callback) {
        ConstantModel result = new ConstantModel();
        result.value = value;
        callback.reply(result);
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
