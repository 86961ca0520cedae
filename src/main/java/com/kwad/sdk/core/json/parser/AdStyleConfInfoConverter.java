/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject, reading and writing each field
 * under a key returned by StringDecryptor.decrypt. The static parseJson and toJson do the work,
 * and the two JsonConverter overrides cast a generic JsonModel and delegate to them. Three int
 * fields read with an explicit fallback are always written by toJson. Most other fields are
 * written only when non-zero or true, and a missing key reads back as 0 or false, so those values
 * survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdStyleConfInfoConverter implements JsonConverter {
    /**
     * Fills the caller's object in place. Scalars use optInt, optLong or optBoolean, so a missing
     * or unconvertible key never throws and yields the fallback instead.
     */
    public static void parseJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // With no JSON the object is left exactly as it was, including any nested objects it
        // already holds.
        if (json == null)
            return;
        // The fallback is built by parsing decrypted text with the Integer constructor, which
        // throws NumberFormatException if that text is not an integer, so a bad fallback fails
        // even when the key is present.
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        // Fields read without an explicit fallback become 0L, 0 or false when their key is
        // missing.
        adStyleConfInfo.closeDelaySeconds = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.playableCloseSeconds = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A fresh nested object always replaces the old one. Its own parseJson is handed whatever
        // optJSONObject returns, which is null when the key is absent or not an object.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleConfInfo.adPushSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.adPushIntervalTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.actionBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.endCardType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.confirmCardType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adStyleConfInfo.innerAdType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the given object, or into a new one when null, and returns that object so
     * callers can chain or nest it.
     */
    public static JSONObject toJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // These two ints and adPushIntervalTime are written even when zero, because parsing gives
        // them a fallback other than plain zero and dropping them would change the value on
        // read-back.
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is skipped because parseJson's optLong restores 0 when the key is absent. For
        // example, closeDelaySeconds 0 writes no key and parses back as 0.
        if (adStyleConfInfo.closeDelaySeconds != 0L)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.closeDelaySeconds);
        if (adStyleConfInfo.playableCloseSeconds != 0L)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.playableCloseSeconds);
        if (adStyleConfInfo.rewardVideoInteractSwitch)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.rewardVideoInteractSwitch);
        // Nested models are handed to JsonUtils.putJsonModel with no null check here, unlike the
        // scalar fields.
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.adPushSwitch);
        if (adStyleConfInfo.adPushShowAfterTime != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.adPushShowAfterTime);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putJsonModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.useNativeForOuterLiveAd);
        if (adStyleConfInfo.adPushDownloadJumpType != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.adPushDownloadJumpType);
        if (adStyleConfInfo.actionBarType != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.actionBarType);
        if (adStyleConfInfo.endCardType != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.endCardType);
        if (adStyleConfInfo.confirmCardType != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.confirmCardType);
        if (adStyleConfInfo.innerAdType != 0)
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyleConfInfo.innerAdType);
        return result;
    }

    /**
     * Throws ClassCastException if the model is not an AdInfo.AdStyleConfInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdStyleConfInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdStyleConfInfo) model, json);
    }
}
