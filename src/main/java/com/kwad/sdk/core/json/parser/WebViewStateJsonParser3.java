/*
 * Converts a WebViewState, two flags for visibility and loading plus an int show time and a long
 * duration, between the model and JSON. parseFields overwrites all four fields. toJson writes only
 * true flags and non-zero numbers into a supplied or new object. The JsonConverter overrides cast
 * the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStateJsonParser3 implements JsonConverter {
    public static void parseFields(com.kwad.components.core.webview.handler.model.WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Absent keys map to false for the flags and 0 for the numbers, the same values that
        // toJson leaves out.
        webViewState.visible = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewState.loaded = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewState.showTime = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewState.duration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.handler.model.WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // False and 0 are dropped, so a state with visible true, loaded false, showTime 0 and
        // duration 1500 produces just two keys.
        boolean z = webViewState.visible;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z);
        }
        boolean z2 = webViewState.loaded;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z2);
        }
        int i = webViewState.showTime;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        long j = webViewState.duration;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), j);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any other JsonModel type here throws ClassCastException.
        parseFields((com.kwad.components.core.webview.handler.model.WebViewState) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.core.webview.handler.model.WebViewState) jsonModel, jSONObject);
    }
}
