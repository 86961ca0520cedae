/*
 * Converts the single int state of a WebViewState to and from a JSONObject, using a key from
 * StringDecryptor.decrypt, and its JsonConverter methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewStateJson implements JsonConverter {

    // JSONObject 转化为对应的 bean 类
    public static void parseWebViewState(WebViewState webViewState, JSONObject jsonObject) {
        // A null object leaves state unchanged.
        if (jsonObject == null) {
            return;
        }

        // optInt gives 0 when the key is absent.
        webViewState.state =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
    }

    // bean 类转化为对应的 JSONObject
    public static JSONObject webViewStateToJson(WebViewState webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero state is omitted because it parses back as 0 anyway. json is created only when
        // null; otherwise the caller's object is filled and returned.
        if (webViewState.state != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    webViewState.state);
        }
        return json;
    }

    @Override
    public final void parseJson(final JsonModel bean, final JSONObject jsonObject) {
        parseWebViewState((WebViewState) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel bean, final JSONObject jsonObject) {
        return webViewStateToJson((WebViewState) bean, jsonObject);
    }
}
