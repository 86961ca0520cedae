/*
 * Converts a RewardStateInfo's long stateTime and int state to and from a JSONObject. Reading uses
 * optLong and optInt, which give 0 for missing keys, and writing emits a key only for a non-zero
 * value. The JsonConverter overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.state.RewardStateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardStateInfoJson implements JsonConverter {

    public static void parseFields(RewardStateInfo rewardStateInfo, JSONObject jSONObject) {
        // With no source, the existing stateTime and state are kept.
        if (jSONObject == null) {
            return;
        }
        rewardStateInfo.stateTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardStateInfo.state = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonFields(RewardStateInfo rewardStateInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object; a non-null one gets these keys added to it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardStateInfo.stateTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardStateInfo.stateTime);
        }
        // A state of 0 is indistinguishable from a missing one: it is not written, and a missing
        // key reads back as 0.
        if (rewardStateInfo.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardStateInfo.state);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RewardStateInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RewardStateInfo) jsonModel, jSONObject);
    }
}
