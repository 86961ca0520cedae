/*
 * Parses each page call's params into a WebViewState2 and delivers it to the QueryListener set
 * through setListener, without answering the callback. Nothing is parsed when no listener is set.
 * A JSONException is printed and skips delivery. onDestroy clears the listener so later calls are
 * ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.WebViewState2;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryHandler implements BridgeHandler {
    public QueryListener listener;

    public final void setListener(QueryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        if (listener != null) {
            // A new state object is built per call rather than reused across calls.
            WebViewState2 data = new WebViewState2();
            try {
                data.parseJson(new JSONObject(params));
                listener.onQuery(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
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

    public interface QueryListener {
        void onQuery(WebViewState2 data);
    }
}
