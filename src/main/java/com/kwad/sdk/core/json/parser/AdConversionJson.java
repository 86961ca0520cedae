/*
 * Maps an AdInfo.AdConversionInfo to and from a JSONObject field by field, and each key comes from
 * a StringDecryptor.decrypt call. parseConversionInfo reads every field with the org.json opt
 * getters, so absent keys fall back to defaults instead of throwing. It also rebuilds the deeplink
 * list and the two nested models. buildConversionJson does the reverse: it skips empty strings,
 * zero ints and false booleans, but writes some fields unconditionally. parseJson and toJson are
 * the JsonConverter entry points; they only cast the bean and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionJson implements JsonConverter {

    // JSONObject 转化为对应的 bean 类
    public static void parseConversionInfo(AdInfo.AdConversionInfo conversionInfo, JSONObject jsonObject) {
        // A null object returns at once and leaves every field of conversionInfo as it was. A null
        // conversionInfo with a non-null object throws NullPointerException at the first
        // assignment.
        if (jsonObject == null) {
            return;
        }

        // optString yields an empty string when the key is absent, so a missing key does not leave
        // h5Url null.
        conversionInfo.h5Url =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.h5Url == JSONObject.NULL) {
            conversionInfo.h5Url = "";
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number.
        conversionInfo.h5Type =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        conversionInfo.deeplinkUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.deeplinkUrl == JSONObject.NULL) {
            conversionInfo.deeplinkUrl = "";
        }
        // A fresh list replaces any earlier deeplinkConf, so parsing twice does not pile up items.
        // When the array key is absent the field is an empty list rather than null.
        conversionInfo.deeplinkConf = new ArrayList<AdInfo.AdConversionInfo.DeeplinkItemInfo>();
        JSONArray deeplinkConfArray =
                jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (deeplinkConfArray != null) {
            // Every index adds one DeeplinkItemInfo. An element that is not an object reaches
            // parseJson as null from optJSONObject, and the item is still appended.
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo info = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                info.parseJson(deeplinkConfArray.optJSONObject(i));
                conversionInfo.deeplinkConf.add(info);
            }
        }
        conversionInfo.deeplinkExtra =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.deeplinkExtra == JSONObject.NULL) {
            conversionInfo.deeplinkExtra = "";
        }
        conversionInfo.appDownloadUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.appDownloadUrl == JSONObject.NULL) {
            conversionInfo.appDownloadUrl = "";
        }
        conversionInfo.marketUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.marketUrl == JSONObject.NULL) {
            conversionInfo.marketUrl = "";
        }
        conversionInfo.supportThirdDownload =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // When the key is absent, the default comes from parsing the string returned by
        // StringDecryptor.decrypt with the Integer constructor. That throws NumberFormatException
        // if the string is not a decimal int. The two deeplink limits get their defaults the same
        // way, and keepPlayingBackOffTime does too, using Long.
        conversionInfo.retryH5TimeStep =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .intValue());
        conversionInfo.playableUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.playableUrl == JSONObject.NULL) {
            conversionInfo.playableUrl = "";
        }
        // Both nested models are created even when their key is absent, in which case parseJson
        // receives null from optJSONObject.
        conversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        conversionInfo.playableStyleInfo.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{})));
        conversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        conversionInfo.smallAppJumpInfo.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{})));
        conversionInfo.webUriSourceType =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        conversionInfo.callbackUrl =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.callbackUrl == JSONObject.NULL) {
            conversionInfo.callbackUrl = "";
        }
        conversionInfo.callbackUrlInfo =
                jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (conversionInfo.callbackUrlInfo == JSONObject.NULL) {
            conversionInfo.callbackUrlInfo = "";
        }
        // optBoolean gives false for an absent key or a value it cannot read as a boolean.
        conversionInfo.blockCallbackIfSpam =
                jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        conversionInfo.needDeeplinkReplaceAdapta =
                jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        conversionInfo.h5DeeplinkLimitedTimeMs =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .intValue());
        conversionInfo.playableDeeplinkLimitedTimeMs =
                jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .intValue());
        conversionInfo.isSupportKeepPlaying =
                jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optLong follows the same absent-key rule as the optInt calls above, but with a long
        // default.
        conversionInfo.keepPlayingBackOffTime =
                jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .longValue());
    }

    // bean 类转化为对应的 JSONObject
    public static JSONObject buildConversionJson(AdInfo.AdConversionInfo conversionInfo, JSONObject json) {
        // With a null json a new object is created. Otherwise entries are added to the caller's
        // object, its other keys are kept, and that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty. An empty string survives a round
        // trip, because the omitted key parses back as empty; null also comes back as empty.
        if (conversionInfo.h5Url != null &&
                !conversionInfo.h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.h5Url);
        }
        // Ints whose parse default is 0 are written only when non-zero, since an omitted key reads
        // back as 0 anyway.
        if (conversionInfo.h5Type != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.h5Type);
        }
        if (conversionInfo.deeplinkUrl != null &&
                !conversionInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.deeplinkUrl);
        }
        // The deeplink list is passed to putValue on every call, with no empty check.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.deeplinkConf);
        if (conversionInfo.deeplinkExtra != null &&
                !conversionInfo.deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.deeplinkExtra);
        }
        if (conversionInfo.appDownloadUrl != null &&
                !conversionInfo.appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.appDownloadUrl);
        }
        if (conversionInfo.marketUrl != null &&
                !conversionInfo.marketUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.marketUrl);
        }
        if (conversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.supportThirdDownload);
        }
        // retryH5TimeStep is always written because its parse default is parsed from a string
        // rather than being 0. If a stored 0 were omitted, the next parse would return that
        // default instead of 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.retryH5TimeStep);
        if (conversionInfo.playableUrl != null &&
                !conversionInfo.playableUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.playableUrl);
        }
        // Both nested models go through putJsonModel with no null check here.
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.playableStyleInfo);
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.smallAppJumpInfo);
        if (conversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.webUriSourceType);
        }
        if (conversionInfo.callbackUrl != null &&
                !conversionInfo.callbackUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.callbackUrl);
        }
        if (conversionInfo.callbackUrlInfo != null &&
                !conversionInfo.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.callbackUrlInfo);
        }
        // Booleans are written only when true, which matches optBoolean returning false for a
        // missing key.
        if (conversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.blockCallbackIfSpam);
        }
        if (conversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.needDeeplinkReplaceAdapta);
        }
        // Both limits are always written, for the same reason as retryH5TimeStep: their defaults
        // come from parsing a string, not from 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                conversionInfo.playableDeeplinkLimitedTimeMs);
        if (conversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    conversionInfo.isSupportKeepPlaying);
        }
        // Always written, so a stored 0 is not replaced on the next parse by the default that
        // optLong is given.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), conversionInfo
                .keepPlayingBackOffTime);
        return json;
    }

    /**
     * Casts bean to AdInfo.AdConversionInfo, so any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(final JsonModel bean, final JSONObject jsonObject) {
        parseConversionInfo((AdInfo.AdConversionInfo) bean, jsonObject);
    }

    /**
     * Uses the same cast as parseJson. The result is whatever buildConversionJson returns, which
     * is the passed-in jsonObject when that is non-null.
     */
    @Override
    public final JSONObject toJson(final JsonModel bean, final JSONObject jsonObject) {
        return buildConversionJson((AdInfo.AdConversionInfo) bean, jsonObject);
    }
}
