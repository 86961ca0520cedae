/*
 * Maps the single int value field of WebViewValue to and from a JSONObject under a key decoded by
 * StringDecryptor.decrypt. fromJson reads it with optInt, giving 0 for an absent key, and toJson
 * leaves the key out when value is 0, so both sides use 0 for the absent state. The JsonConverter
 * overrides cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewValue;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewValueJsonParser implements JsonConverter {
    public static void fromJson(WebViewValue valueData, JSONObject json) {
        if (json == null) {
            return;
        }
        valueData.value = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the given json, or a new one when it is null. A value of 5 adds one entry; a value
     * of 0 adds none and leaves any existing entry under that key untouched.
     */
    public static JSONObject toJson(WebViewValue valueData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = valueData.value;
        if (value != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewValue) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewValue) jsonModel, json);
    }
}
