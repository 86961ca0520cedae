/*
 * Converts the integer id and status of a JsStatusParams to and from a JSONObject. fillFromJson
 * reads both fields and toJsonObject writes the non-zero ones. Keys come from
 * StringDecryptor.decrypt. The JsonConverter overrides cast the model to JsStatusParams and
 * delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStatusParamsConverter implements JsonConverter {


    /**
     * Null json returns with no change. A missing or non-numeric key sets that field to 0 through
     * optInt.
     */
    public static void fillFromJson(JsStatusParams jsStatusParams, JSONObject json) {
        if (json == null) {
            return;
        }
        jsStatusParams.id = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsStatusParams.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonObject(JsStatusParams jsStatusParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are skipped and parse back as 0, so an id of 0 and a missing id cannot be
        // told apart after a round trip; non-zero values, negatives included, are written.
        if (jsStatusParams.id != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsStatusParams.id);
        }
        if (jsStatusParams.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsStatusParams.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException when the model is not a JsStatusParams.
        fillFromJson((JsStatusParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((JsStatusParams) model, json);
    }
}
