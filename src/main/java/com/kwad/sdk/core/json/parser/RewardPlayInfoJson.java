/*
 * Converts a RewardPlayInfo's long playTime and int playType to and from a JSONObject, reading
 * absent keys as 0 and writing each field only when it is non-zero; parseJson and toJson cast the
 * model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.play.RewardPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardPlayInfoJson implements JsonConverter {

    public static void parseFields(RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        // A null source leaves both fields untouched.
        if (jSONObject == null) {
            return;
        }
        rewardPlayInfo.playTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardPlayInfo.playType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonFields(RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A playTime of 0 counts as unset and produces no key. An all-zero model therefore yields
        // an empty new object, or leaves a passed-in object unchanged.
        if (rewardPlayInfo.playTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardPlayInfo.playTime);
        }
        if (rewardPlayInfo.playType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardPlayInfo.playType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RewardPlayInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RewardPlayInfo) jsonModel, jSONObject);
    }
}
