/*
 * Converts an AdInfo.AdSplashInfo to and from a JSONObject. parseJson and toJson cast the
 * JsonModel and hand it to parseAdSplashInfo and buildAdSplashInfo, and every key in both comes
 * from StringDecryptor.decrypt. The build step mirrors the parse: fields that parse with a
 * decrypted fallback are always written, while the rest are written only when they differ from
 * what a missing key would parse to.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdSplashInfoJsonConverter implements JsonConverter {
    public static void parseAdSplashInfo(AdInfo.AdSplashInfo info, JSONObject object) {
        // A null object leaves info unchanged, including cutRuleInfo.
        if (object == null) {
            return;
        }

        // Each new Integer parse of a decrypted fallback throws NumberFormatException if the
        // string is not a decimal integer, and that would stop the parse part-way with the earlier
        // fields already set.
        info.logoPosition = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.mute = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.skipType = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString gives an empty string for a missing key, and the build step skips empty
        // strings.
        info.skipTips = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (info.skipTips == JSONObject.NULL) {
            info.skipTips = "";
        }
        info.speakerMuteIconUrl = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (info.speakerMuteIconUrl == JSONObject.NULL) {
            info.speakerMuteIconUrl = "";
        }
        info.speakerIconUrl = object.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (info.speakerIconUrl == JSONObject.NULL) {
            info.speakerIconUrl = "";
        }
        info.imageDisplaySecond = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.videoDisplaySecond = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        // countdownShow, fullScreenClickSwitch, skipButtonPosition and skipSecond have no
        // fallback, so a missing key sets them to 0.
        info.countdownShow = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.fullScreenClickSwitch = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.skipButtonPosition = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.splashShowClickButtonSwitch = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.skipSecond = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.impressionStatisticalChangeSwitch = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optDouble gives NaN, not 0, for a missing or non-numeric key.
        info.impressionLimitSize = object.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // cutRuleInfo is replaced by a fresh instance on each non-null parse, even when
        // optJSONObject finds no nested object and passes null.
        info.cutRuleInfo = new AdInfo.CutRuleInfo();
        info.cutRuleInfo.parseJson(object.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject buildAdSplashInfo(AdInfo.AdSplashInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // logoPosition and mute are written even when 0, since a missing key would parse back to
        // the decrypted fallback instead.
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.logoPosition);
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.mute);
        if (info.skipType != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.skipType);
        }
        // Strings are written only when non-null and non-empty. A null value is therefore left out
        // and comes back as an empty string after a round trip.
        String skipTips = info.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.skipTips);
        }
        String speakerMuteIconUrl = info.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.speakerMuteIconUrl);
        }
        String speakerIconUrl = info.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.speakerIconUrl);
        }
        // Both display durations, and splashShowClickButtonSwitch below, have decrypted fallbacks,
        // so they are written unconditionally.
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.imageDisplaySecond);
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.videoDisplaySecond);
        if (info.countdownShow != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.countdownShow);
        }
        if (info.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.fullScreenClickSwitch);
        }
        if (info.skipButtonPosition != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.skipButtonPosition);
        }
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.splashShowClickButtonSwitch);
        if (info.skipSecond != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.skipSecond);
        }
        if (info.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.impressionStatisticalChangeSwitch);
        }
        // Only exactly 0.0 is skipped; NaN compares unequal to 0.0 and so passes this check.
        if (info.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.impressionLimitSize);
        }
        JsonUtils.putJsonModel(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.cutRuleInfo);
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Throws ClassCastException if jsonModel is not an AdSplashInfo.
        parseAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, object);
    }
}
