/*
 * Converts a WebViewPair's name and value strings to and from a JSONObject, using keys from
 * StringDecryptor.decrypt. Reading turns a missing key into an empty string, and writing leaves
 * out null or empty strings, so the two directions mirror each other.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebViewPair;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewPairJsonHolder implements JsonConverter {
    public static void fromJson(WebViewPair webViewPair, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing name or value becomes an empty string, not null.
        webViewPair.name = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewPair.name == JSONObject.NULL) {
            webViewPair.name = "";
        }
        webViewPair.value = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewPair.value == JSONObject.NULL) {
            webViewPair.value = "";
        }
    }

    /**
     * Returns the given JSONObject with the fields added, or a new object when null is passed.
     * Fields that are skipped leave that key as it was.
     */
    public static JSONObject toJson(WebViewPair webViewPair, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Name and value are checked separately. A pair with a name and an empty value writes just
        // the name key.
        if (webViewPair.name != null && !webViewPair.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewPair.name);
        }
        if (webViewPair.value != null && !webViewPair.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewPair.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewPair) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewPair) jsonModel, jSONObject);
    }
}
