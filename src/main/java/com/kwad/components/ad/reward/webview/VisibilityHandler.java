/*
 * Moves each page visibility call onto the UI thread, parses the params into VisibilityInfo there,
 * and hands the flag to the overridable onVisibilityChanged, which does nothing here. The callback
 * is never answered, and onDestroy has nothing to release.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.utils.UiThreadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class VisibilityHandler implements BridgeHandler {
    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        // Parsing happens inside the posted runnable, so params are read later on the UI thread
        // rather than on the calling thread.
        UiThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Any parse failure leaves visible as false, so bad params are reported as hidden
                // rather than dropped.
                boolean visible = false;
                try {
                    VisibilityInfo info = new VisibilityInfo();
                    info.parseJson(new JSONObject(params));
                    visible = info.visible;
                } catch (Exception ignored) {
                }
                onVisibilityChanged(visible);
            }
        });
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class VisibilityInfo extends ResponseModel {
        public boolean visible;
    }
}
