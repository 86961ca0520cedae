/*
 * Maps the eight fields of a RewardCheckMonitorInfo, four ints, three longs and one string, to and
 * from a JSONObject. parseFields reads each field with the matching opt getter, so an absent or
 * unconvertible value becomes 0 or an empty string. toJsonFields writes a key only for a non-zero
 * number or a non-empty string. A field at its default therefore vanishes when written and comes
 * back as the same default when read again. The JsonConverter methods cast the model and delegate
 * to these two.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJson implements JsonConverter {

    public static void parseFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each key is read independently, so a missing key only resets its own field to 0.
        rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString yields an empty string when the key is missing.
        rewardCheckMonitorInfo.errorMsg = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardCheckMonitorInfo.errorMsg == JSONObject.NULL) {
            rewardCheckMonitorInfo.errorMsg = "";
        }
        // optLong keeps the full 64-bit range, so values beyond the int range survive the round
        // trip.
        rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // Passing an existing object adds these keys to it; passing null starts a new object, and
        // the result is returned either way.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every numeric field uses 0 as its unset marker: for example, a code of 0 writes no key,
        // and reading that output back gives 0 again.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.code);
        }
        // Null and empty messages are both omitted, so a null message is never written as a JSON
        // null.
        if (rewardCheckMonitorInfo.errorMsg != null && !rewardCheckMonitorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.errorMsg);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardCheckMonitorInfo.enviType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a RewardCheckMonitorInfo.
        parseFields((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }
}
