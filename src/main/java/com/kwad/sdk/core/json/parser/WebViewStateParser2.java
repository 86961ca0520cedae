/*
 * Converts a web view state holding one enabled flag to and from JSON, writing the key only when
 * the flag is true and reading it with optBoolean, which gives false when the key is absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewStateParser2 implements JsonConverter {
    public static void parseWebViewState(WebViewStateInfo stateInfo, JSONObject jSONObject) {
        // A null source leaves enabled unchanged instead of resetting it to false.
        if (jSONObject == null) {
            return;
        }
        stateInfo.enabled = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonWebViewState(WebViewStateInfo stateInfo, JSONObject jSONObject) {
        // A null target is replaced with a new object, so the method always returns a non-null
        // JSONObject.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (stateInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stateInfo.enabled);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWebViewState((WebViewStateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonWebViewState((WebViewStateInfo) jsonModel, jSONObject);
    }
}
