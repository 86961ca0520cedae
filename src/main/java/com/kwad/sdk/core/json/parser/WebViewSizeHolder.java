/*
 * Converts the single int field of WebViewSize to and from JSON under a key obtained from
 * StringDecryptor. A null object is ignored on read. On write, the given object is created when it
 * is null and returned, and a zero height is omitted because optInt reads an absent key back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewSize;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewSizeHolder implements JsonConverter {

    public static void fromJson(WebViewSize webViewSize, JSONObject json) {
        if (json == null) {
            return;
        }
       // A missing or non-numeric value yields 0, and a fractional one is truncated.
       webViewSize.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(WebViewSize webViewSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewSize.height != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewSize.height);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewSize) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewSize) jsonModel, json);
    }
}
