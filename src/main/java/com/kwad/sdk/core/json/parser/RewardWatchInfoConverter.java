/*
 * Converts a RewardWatchInfo, a long watchDuration and an int watchCount, to and from a
 * JSONObject. The static fillFromJson reads and toJsonObject writes, using keys from
 * StringDecryptor.decrypt. The JsonConverter overrides cast the model and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.ad.reward.model.RewardWatchInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWatchInfoConverter implements JsonConverter {


    /**
     * Null json leaves both fields unchanged. Otherwise a missing key sets its field to 0 through
     * the optLong/optInt defaults.
     */
    public static void fillFromJson(RewardWatchInfo rewardWatchInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so a duration above Integer.MAX_VALUE reads without
        // truncation.
        rewardWatchInfo.watchDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardWatchInfo.watchCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonObject(RewardWatchInfo rewardWatchInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when non-zero. For example, duration 5000 with count 0
        // produces a single key, and reading it back gives 5000 and 0.
        if (rewardWatchInfo.watchDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWatchInfo.watchDuration);
        }
        if (rewardWatchInfo.watchCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWatchInfo.watchCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for a model of any other type.
        fillFromJson((RewardWatchInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((RewardWatchInfo) model, json);
    }
}
