/*
 * Converts a KeyValueInfo, one string and one int, to and from a JSONObject via static fromJson
 * and toJson. The JsonConverter overrides reach those methods by casting the generic JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.data.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class KeyValueInfoConverter implements JsonConverter {
    public static void fromJson(KeyValueInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing string key reads as "" and a missing int key as 0, the defaults optString and
        // optInt supply.
        model.key = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.key == JSONObject.NULL) {
            model.key = "";
        }
        model.value = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(KeyValueInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both fields are written only when non-default, so a key of "" with value 7 produces an
        // object holding just the int.
        if (model.key != null && !model.key.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.key);
        }
        if (model.value != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((KeyValueInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((KeyValueInfo) jsonModel, jSONObject);
    }
}
