/*
 * Maps the single message string of a WebViewMessage to and from JSON. parseFields reads the
 * string under its key into the model. toJson writes it only when it is neither null nor empty.
 * The two JsonConverter overrides cast a generic JsonModel to WebViewMessage and delegate to the
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageJsonParser implements JsonConverter {
    /**
     * A null object returns without changes; a missing key gives an empty message through
     * optString.
     */
    public static void parseFields(com.kwad.components.core.webview.handler.model.WebViewMessage webViewMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewMessage.message = optString;
        if (optString == JSONObject.NULL) {
            webViewMessage.message = "";
        }
    }

    public static JSONObject toJson(com.kwad.components.core.webview.handler.model.WebViewMessage webViewMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty message is skipped, and parsing the result gives "" again, so the round trip
        // holds.
        String str = webViewMessage.message;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewMessage.message);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.components.core.webview.handler.model.WebViewMessage) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.core.webview.handler.model.WebViewMessage) jsonModel, jSONObject);
    }
}
