/*
 * Sends a NameInfo model to the page through the base handler's sendData each time sendName is
 * called.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.handler.action.BaseJsHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import app.ui.splash.progress.StringDecryptor;

public final class NameHandler extends BaseJsHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void sendName() {
        sendData(new NameInfo());
    }

    @KsJson
    public static class NameInfo extends ResponseModel {
        /**
         * The name is decrypted whenever a NameInfo is built, so every sendName decrypts it again.
         */
        public String name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
