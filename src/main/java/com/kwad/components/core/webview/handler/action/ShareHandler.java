/*
 * Parses a bridge call's JSON into a ShareModel and hands it to a ShareListener set with
 * setShareListener; no reply goes back through the callback. Without a listener nothing is parsed.
 * Invalid JSON skips the listener and only prints a stack trace. onDestroy clears the listener, so
 * later calls are ignored.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.ShareModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareHandler implements BridgeHandler {
    public ShareListener shareListener;

    public interface ShareListener {
        void onShare(ShareModel share);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        if (this.shareListener != null) {
            ShareModel share = new ShareModel();
            try {
                share.parseJson(new JSONObject(str));
                // The call sits inside the try, so the listener only hears of calls whose text
                // parsed.
                this.shareListener.onShare(share);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.shareListener = null;
    }

    public final void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
