/*
 * Converts WebViewError to and from a JSONObject using keys decoded by StringDecryptor.decrypt:
 * two strings, failingUrl and errorReason, and two ints, errorCode and errorType. fromJson fills
 * an existing error in place, and toJson writes only non-default fields, so an absent key and a
 * default field mean the same thing on both sides. The JsonConverter overrides cast the generic
 * model and delegate here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewError;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewErrorJsonParser implements JsonConverter {
    /**
     * Returns without changes for a null json. Otherwise all four fields are assigned, with absent
     * keys giving an empty string or 0.
     */
    public static void fromJson(WebViewError error, JSONObject json) {
        if (json == null) {
            return;
        }
        String failingUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        error.failingUrl = failingUrl;
        if (failingUrl == JSONObject.NULL) {
            error.failingUrl = "";
        }
        error.errorCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String errorReason = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        error.errorReason = errorReason;
        if (errorReason == JSONObject.NULL) {
            error.errorReason = "";
        }
        error.errorType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the given json, or a new object when it is null. For example, errorCode 0 is left
     * out, so a later fromJson reads it back as 0 through optInt.
     */
    public static JSONObject toJson(WebViewError error, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String failingUrl = error.failingUrl;
        if (failingUrl != null && !failingUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error.failingUrl);
        }
        int errorCode = error.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);
        }
        String errorReason = error.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error.errorReason);
        }
        int errorType = error.errorType;
        if (errorType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorType);
        }
        return json;
    }

    /**
     * Throws ClassCastException for any model that is not a WebViewError.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewError) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewError) jsonModel, json);
    }
}
