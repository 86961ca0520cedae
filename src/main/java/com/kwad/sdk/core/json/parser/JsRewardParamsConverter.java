/*
 * Converts a JsRewardParams, a double progress and an integer status, to and from a JSONObject.
 * The JsonConverter methods cast the model and delegate to fillFromJson for reading and
 * toJsonObject for writing. Both fields use keys produced by StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.webview.jshandler.JsAppHandler.JsRewardParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsRewardParamsConverter implements JsonConverter {


    /**
     * Returns without changes on null json. Otherwise both fields are overwritten, defaults
     * included.
     */
    public static void fillFromJson(JsRewardParams jsRewardParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN, not 0, when the key is missing or not numeric. Since NaN != 0.0 is
        // true, toJsonObject then passes that NaN to putValue instead of skipping it.
        jsRewardParams.progress = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsRewardParams.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonObject(JsRewardParams jsRewardParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A progress of exactly 0.0 is skipped, and a status of 0 is skipped too. Reading either
        // skipped key back gives 0 for status but NaN for progress, so a zero progress does not
        // round-trip to 0.0.
        if (jsRewardParams.progress != 0.0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsRewardParams.progress);
        }
        if (jsRewardParams.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsRewardParams.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of another type throws ClassCastException at this cast.
        fillFromJson((JsRewardParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((JsRewardParams) model, json);
    }
}
