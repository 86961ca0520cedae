/*
 * Reads one integer field, named by a decrypted key, from each page call's JSON params and hands
 * it to the IntListener given at construction. The callback is never answered. onDestroy drops the
 * listener, and after that calls are ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntResultHandler implements BridgeHandler {
    public IntListener listener;

    public IntResultHandler(IntListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        if (listener != null) {
            // The result starts at 0, so malformed JSON still reaches the listener as 0; optInt
            // also returns 0 when the field is absent or not numeric.
            int result = 0;
            try {
                JSONObject json = new JSONObject(params);
                result = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onResult(result);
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

    public interface IntListener {
        void onResult(int result);
    }
}
