/*
 * Parses a bridge call's JSON into a MuteStateModel and passes it to a PageInfoListener set
 * through setPageInfoListener. Calls that arrive with no listener are ignored without parsing, and
 * invalid JSON only prints a stack trace. onDestroy clears the listener, so later calls are
 * dropped. No reply is sent through the callback.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.MuteStateModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoHandler implements BridgeHandler {
    public PageInfoListener pageInfoListener;

    public interface PageInfoListener {
        void onPageInfo(MuteStateModel model);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        if (this.pageInfoListener != null) {
            MuteStateModel model = new MuteStateModel();
            try {
                model.parseJson(new JSONObject(str));
                // This line runs only if both the JSONObject constructor and parseJson return
                // without a JSONException.
                this.pageInfoListener.onPageInfo(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.pageInfoListener = null;
    }

    public final void setPageInfoListener(PageInfoListener pageInfoListener) {
        this.pageInfoListener = pageInfoListener;
    }
}
