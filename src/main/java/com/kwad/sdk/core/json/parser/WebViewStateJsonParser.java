/*
 * Converts a WebViewState's single boolean enabled flag to and from JSON. The JsonConverter
 * overloads cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jsbridge.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewStateJsonParser
        implements JsonConverter {
    public static void parseJson(WebViewState state, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is absent. It also accepts the strings "true" and
        // "false" in any letter case.
        state.enabled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(WebViewState state, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Only true is written. False is left out and reads back as false through optBoolean's
        // default, so the flag survives a round trip.
        if (state.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), state.enabled);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((WebViewState)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewState)jsonModel, json);
    }
}
