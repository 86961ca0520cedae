/*
 * Converts the integer viewType of a WebViewField to and from JSON. parseFields reads it with
 * optInt and buildJson writes it only when it is non-zero, while the converter overrides cast a
 * generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewField;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewFieldJson implements JsonConverter {

    public static void parseFields(WebViewField webViewField, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key sets viewType to 0.
        webViewField.viewType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(WebViewField webViewField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is not written, so a round trip through buildJson and parseFields returns 0 for it.
        if (webViewField.viewType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewField.viewType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebViewField) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((WebViewField) model, json);
    }
}
