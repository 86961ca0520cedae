/*
 * Parses each page call's JSON params into a PlayerInfoModel and passes it to the listener set
 * through setListener; the callback is never answered. Parsing runs even when no listener is set,
 * and a JSONException is printed and stops delivery. onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.PlayerInfoModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerInfoHandler implements BridgeHandler {
    public PlayerInfoListener listener;

    public final void setListener(PlayerInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        PlayerInfoModel info = new PlayerInfoModel();
        try {
            // The listener is checked only after parsing succeeds, so malformed params never reach
            // it.
            info.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onInfo(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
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

    public interface PlayerInfoListener {
        void onInfo(PlayerInfoModel info);
    }
}
