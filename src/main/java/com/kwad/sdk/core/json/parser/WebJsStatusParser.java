/*
 * Converts the single integer status of WebJsStatusHandler.JsStatus to and from a JSONObject.
 * fromJson sets the field, or leaves the object untouched for a null JSON. toJson writes the key
 * only for a non-zero status and creates the JSONObject when none is given. The JsonConverter
 * overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebJsStatusParser implements JsonConverter {
    public static void fromJson(com.kwad.components.core.webview.jshandler.WebJsStatusHandler.JsStatus jsStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        jsStatus.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.WebJsStatusHandler.JsStatus jsStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 is omitted, and because fromJson reads an absent key as 0, a round trip keeps
        // the value.
        if (jsStatus.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsStatus.status);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.WebJsStatusHandler.JsStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.WebJsStatusHandler.JsStatus) jsonModel, json);
    }
}
