/*
 * Parses the page's request into a WebViewState and hands it to the listener. Unlike the JSON hook
 * handlers, it still delivers the state when parsing fails. The callback is never used.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.components.core.webview.handler.model.WebViewState;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedResultHandler implements BridgeHandler {
    /**
     * Can be null. The state is then parsed but delivered to no one.
     */
    public ResultListener mListener;

    public interface ResultListener {
        void onResult(WebViewState webViewState);
    }

    public ParsedResultHandler(ResultListener resultListener) {
        this.mListener = resultListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        WebViewState webViewState = new WebViewState();
        try {
            // If parsing throws, the exception is logged and the state is not populated from the
            // request, but the object is still passed to the listener.
            webViewState.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        ResultListener resultListener = this.mListener;
        if (resultListener != null) {
            resultListener.onResult(webViewState);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
    }
}
