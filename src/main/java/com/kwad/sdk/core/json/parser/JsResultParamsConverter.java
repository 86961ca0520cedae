/*
 * Converts the single integer result of a JsResultParams to and from a JSONObject. parseJson and
 * toJson cast the model and delegate to the static fillFromJson and toJsonObject, which read and
 * write one key produced by StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.webview.handler.params.JsResultParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsResultParamsConverter implements JsonConverter {


    /**
     * Null json leaves result unchanged. A missing or non-numeric key sets result to 0, because
     * that is optInt's default.
     */
    public static void fillFromJson(JsResultParams jsResultParams, JSONObject json) {
        if (json == null) {
            return;
        }
        jsResultParams.result = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonObject(JsResultParams jsResultParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A result of 0 adds no key, and it parses back as 0 through optInt's default. For
        // example, 1 is written and read as 1, and 0 round-trips by its absence.
        if (jsResultParams.result != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    jsResultParams.result);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for any model that is not a JsResultParams.
        fillFromJson((JsResultParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((JsResultParams) model, json);
    }
}
