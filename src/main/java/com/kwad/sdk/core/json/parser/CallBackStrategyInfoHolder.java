/*
 * Converts AdInfo.CallBackStrategyInfo to and from JSON: two millisecond ints with non-zero
 * fallbacks and two switches, under keys from StringDecryptor. fromJson ignores a null object.
 * toJson writes into the passed object or a new one. The two ints are written unconditionally,
 * while a switch is written only when true, which matches optBoolean reading an absent key as
 * false. The overrides cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CallBackStrategyInfoHolder implements JsonConverter {

    public static void fromJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
       // Each fallback is built with new Integer from a decrypted string on every call, and it
       // applies when the key is absent or non-numeric. A string that is not a valid int throws
       // NumberFormatException.
       callBackStrategyInfo.impressionCheckMs = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
       callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),  new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
       callBackStrategyInfo.serverCheckSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
       callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both ints are always written, even when 0. Otherwise a zero would be read back as the
        // parse fallback rather than as 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }
}
