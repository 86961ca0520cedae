/*
 * Converts a WebViewParams' three strings (url, title and params) to and from a JSONObject under
 * keys from StringDecryptor.decrypt. fromJson reads each with an empty-string default, and toJson
 * writes only the non-empty ones, so a round trip keeps each non-empty string and turns null into
 * empty. The JsonConverter overrides cast the JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewParamsJsonHolder implements JsonConverter {
    public static void fromJson(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string when the key is missing. title and params below are
        // read the same way, so all three end up non-null after a call with a non-null object.
        webViewParams.url = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewParams.url == JSONObject.NULL) {
            webViewParams.url = "";
        }
        webViewParams.title = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewParams.title == JSONObject.NULL) {
            webViewParams.title = "";
        }
        // params is held as a plain string and is not parsed here.
        webViewParams.params = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewParams.params == JSONObject.NULL) {
            webViewParams.params = "";
        }
    }

    /**
     * Fills the caller's object if one is passed, otherwise a new one, and returns it.
     */
    public static JSONObject toJson(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each of the three strings is written only when non-null and non-empty. For example, url
        // set, title null and params empty produce a single url key.
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewParams.params);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewParams) jsonModel, jSONObject);
    }

    /**
     * A JsonModel of any other type makes this cast throw ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewParams) jsonModel, jSONObject);
    }
}
