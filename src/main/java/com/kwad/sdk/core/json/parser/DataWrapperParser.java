/*
 * Moves the single string field data of WebViewDataParams into and out of a JSONObject. The
 * JsonConverter methods cast the model and call the static fromJson and toJson. Reading a null
 * JSONObject changes nothing, and writing with a null target builds a fresh object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.params.WebViewDataParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DataWrapperParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewDataParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewDataParams) jsonModel, jSONObject);
    }

    public static void fromJson(WebViewDataParams webViewDataParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so data is overwritten with ""
        // rather than left at its old value.
        webViewDataParams.data = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewDataParams.data == JSONObject.NULL) {
            webViewDataParams.data = "";
        }
    }

    public static JSONObject toJson(WebViewDataParams webViewDataParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and the empty string are omitted, matching the empty string that reading an
        // absent key produces.
        if (webViewDataParams.data != null && !webViewDataParams.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewDataParams.data);
        }
        return jSONObject;
    }
}
