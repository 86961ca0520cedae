/*
 * Fills and serialises the url, method and params strings of a
 * WebViewRequest.WebViewRequestBuilder from and to a JSONObject. parseFields reads each key with
 * optString, so a missing key yields an empty string. toJsonFields writes only strings that are
 * neither null nor empty. The builder itself is the JsonModel here, so parseJson and toJson cast
 * to the builder type before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.WebViewRequest;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewRequestJson implements JsonConverter {

    public static void parseFields(WebViewRequest.WebViewRequestBuilder webViewRequestBuilder, JSONObject jSONObject) {
        // With no source, the builder's current url, method and params stay as they were.
        if (jSONObject == null) {
            return;
        }
        webViewRequestBuilder.url = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewRequestBuilder.url == JSONObject.NULL) {
            webViewRequestBuilder.url = "";
        }
        webViewRequestBuilder.method = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewRequestBuilder.method == JSONObject.NULL) {
            webViewRequestBuilder.method = "";
        }
        // params is read as a single string; if the value is a nested object or array, optString
        // returns its JSON text rather than failing.
        webViewRequestBuilder.params = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewRequestBuilder.params == JSONObject.NULL) {
            webViewRequestBuilder.params = "";
        }
    }

    public static JSONObject toJsonFields(WebViewRequest.WebViewRequestBuilder webViewRequestBuilder, JSONObject jSONObject) {
        // Callers may pass null here and take the returned object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty url is left out just like a null one, so reading the output back gives an empty
        // string in both cases.
        if (webViewRequestBuilder.url != null && !webViewRequestBuilder.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRequestBuilder.url);
        }
        if (webViewRequestBuilder.method != null && !webViewRequestBuilder.method.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRequestBuilder.method);
        }
        if (webViewRequestBuilder.params != null && !webViewRequestBuilder.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRequestBuilder.params);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not this builder.
        parseFields((WebViewRequest.WebViewRequestBuilder) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((WebViewRequest.WebViewRequestBuilder) jsonModel, jSONObject);
    }
}
