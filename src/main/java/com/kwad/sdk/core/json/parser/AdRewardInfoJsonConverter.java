/*
 * Converts an AdInfo.AdRewardInfo to and from a JSONObject: parseJson and toJson cast the
 * JsonModel and hand it to the static parse and build methods. Every key, and the fallback for
 * each integer field that has one, comes from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdRewardInfoJsonConverter implements JsonConverter {
    public static void parseAdRewardInfo(AdInfo.AdRewardInfo info, JSONObject object) {
        // A null object leaves info unchanged.
        if (object == null) {
            return;
        }

        // new Integer parses the decrypted fallback and throws NumberFormatException if that
        // string is not a decimal integer.
        info.skipShowTime = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.rewardTime = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        info.showLandingPage = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.rewardVideoEndCardSwitch = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.recommendAggregateSwitch = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A fresh CallBackStrategyInfo replaces the old one on every non-null parse, even when the
        // nested object is absent.
        info.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        info.callBackStrategyInfo.parseJson(object.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject buildAdRewardInfo(AdInfo.AdRewardInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // skipShowTime and rewardTime are written even when 0, because a missing key would parse
        // back to the decrypted fallback rather than 0. The fields below are skipped when 0 or
        // false, since optInt and optBoolean read a missing key back as exactly that.
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.skipShowTime);
        JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.rewardTime);
        if (info.showLandingPage != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.showLandingPage);
        }
        if (info.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.rewardVideoEndCardSwitch);
        }
        if (info.recommendAggregateSwitch) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.recommendAggregateSwitch);
        }
        JsonUtils.putJsonModel(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.callBackStrategyInfo);
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Throws ClassCastException if jsonModel is not an AdRewardInfo.
        parseAdRewardInfo((AdInfo.AdRewardInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAdRewardInfo((AdInfo.AdRewardInfo) jsonModel, object);
    }
}
