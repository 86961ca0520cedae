/*
 * Converts the single int field of RewardInfo to and from a JSONObject. The JsonConverter
 * overrides cast the generic JsonModel and forward to the static methods, so passing another model
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardInfoConverter implements JsonConverter {
    public static void fromJson(RewardInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent or non-numeric values read as 0.
        model.rewardTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(RewardInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A rewardTime of 0 is not written, since reading it back would give 0 anyway; a value of
        // 30 would be stored under its key.
        if (model.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.rewardTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((RewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardInfo) jsonModel, jSONObject);
    }
}
