/*
 * Converts a RewardCount, an integer count and an integer type, to and from JSON. The
 * JsonConverter overrides cast and delegate to the static fromJson and toJson. count is handled
 * differently from type: it has its own fallback on read and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardCount;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardCountParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((RewardCount) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardCount) jsonModel, jSONObject);
    }

    public static void fromJson(RewardCount rewardCount, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback for count is built on every call by parsing a decrypted string with the
        // Integer constructor. If that string is not a decimal integer, the constructor throws
        // NumberFormatException. The fallback applies only when the key is absent or not numeric.
        rewardCount.count = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        rewardCount.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(RewardCount rewardCount, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // count is written even when it is 0, so a zero count reads back as 0 instead of the
        // fallback that an absent key would produce.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCount.count);
        // type is dropped when it is 0, which reads back as 0 through optInt.
        if (rewardCount.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCount.type);
        }
        return jSONObject;
    }
}
