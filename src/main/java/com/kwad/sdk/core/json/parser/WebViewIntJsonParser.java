/*
 * Maps the single int state field of WebViewState to and from a JSONObject under a key decoded by
 * StringDecryptor.decrypt. toJson writes state even when it is 0. fromJson reads it with a decoded
 * fallback, so an absent key gives that fallback instead of 0. The JsonConverter overrides cast
 * the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewIntJsonParser implements JsonConverter {
    public static void fromJson(WebViewState stateData, JSONObject json) {
        if (json == null) {
            return;
        }
        // the fallback value is itself stored as an encoded string
        stateData.state = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    public static JSONObject toJson(WebViewState stateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // state is written unconditionally, so the key is always in the output, including when
        // state is 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stateData.state);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewState) jsonModel, json);
    }
}
