/*
 * Converts a RangerConfig between object and JSONObject, including two nested objects: a
 * RangerNestedConfig and a detail that is itself a RangerConfig. Scalar fields are copied
 * directly, and each nested object parses and serializes through its own parseJson call or
 * JsonUtils.putModel. Keys come from StringDecryptor.decrypt. parseJson and toJson cast the model
 * and delegate to fillFromJson and toJsonObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.ranger.model.RangerConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangerConfigConverter implements JsonConverter {


    /**
     * Returns early on null json and keeps the existing fields and nested objects. Otherwise every
     * field is reassigned, with missing strings becoming "" and a missing flag becoming false.
     */
    public static void fillFromJson(RangerConfig rangerConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        rangerConfig.name = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rangerConfig.name == JSONObject.NULL) {
            rangerConfig.name = "";
        }
        rangerConfig.type = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rangerConfig.type == JSONObject.NULL) {
            rangerConfig.type = "";
        }
        // optBoolean returns false for a missing key, and that matches toJsonObject skipping a
        // false value.
        rangerConfig.enabled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rangerConfig.value = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rangerConfig.value == JSONObject.NULL) {
            rangerConfig.value = "";
        }
        // A fresh nested object replaces the old one on every non-null parse. When the key is
        // missing or not an object, optJSONObject passes null to its parseJson.
        rangerConfig.nestedConfig = new RangerConfig.RangerNestedConfig();
        rangerConfig.nestedConfig.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // detail is a new RangerConfig parsed from its own sub-object, so parsing goes one level
        // deeper for each nested detail object present in the JSON.
        rangerConfig.detail = new RangerConfig();
        rangerConfig.detail.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * Strings are written only when non-empty, and enabled only when true. A null json gets a new
     * object; otherwise the caller's object is filled and returned.
     */
    public static JSONObject toJsonObject(RangerConfig rangerConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rangerConfig.name != null && !rangerConfig.name.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.name);
        }
        if (rangerConfig.type != null && !rangerConfig.type.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.type);
        }
        // false is skipped because a missing key already parses back as false.
        if (rangerConfig.enabled != false) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    rangerConfig.enabled);
        }
        if (rangerConfig.value != null && !rangerConfig.value.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.value);
        }
        // The two nested models are handed to JsonUtils.putModel without a null check here; their
        // serialization is left to that call.
        JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                rangerConfig.nestedConfig);
        JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                rangerConfig.detail);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a RangerConfig throws ClassCastException.
        fillFromJson((RangerConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((RangerConfig) model, json);
    }
}
