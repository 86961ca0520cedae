/*
 * Carries the single integer value of JsIntHandler.JsIntParams through JSON in both directions.
 * The JsonConverter overrides cast and pass through to the static fromJson and toJson. A null
 * source leaves the model as it is, and a null target gets a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsIntHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class JsIntParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((JsIntHandler.JsIntParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsIntHandler.JsIntParams) jsonModel, jSONObject);
    }

    public static void fromJson(JsIntHandler.JsIntParams jsIntParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric entry sets value to 0.
        jsIntParams.value = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(JsIntHandler.JsIntParams jsIntParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is not written, so a value of 0 yields an object without this key, which still
        // reads back as 0.
        if (jsIntParams.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsIntParams.value);
        }
        return jSONObject;
    }
}
