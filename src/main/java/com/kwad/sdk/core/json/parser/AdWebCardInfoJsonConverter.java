/*
 * Converts an AdWebCardInfo to and from a JSONObject by reading every field and writing only those
 * that are non-zero or non-empty. The static fromJson and toJson do the work, and the
 * JsonConverter overrides cast the generic model and pass it on. Keys are produced by
 * StringDecryptor.decrypt at each use, and a field's read and write keys must match for it to
 * round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.PlayEndInfo.AdWebCardInfo} as JSON; default values are not written.
 */
public final class AdWebCardInfoJsonConverter implements JsonConverter {
    /**
     * Returns without change on a null json; otherwise all seven fields are overwritten, with
     * missing keys becoming 0 or "".
     */
    public static void fromJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong yields 0 for a missing or non-numeric value, which is the same value toJson
        // omits, so an absent key and a zero field mean the same thing.
        adWebCardInfo.typeLandscape = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adWebCardInfo.typePortrait = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adWebCardInfo.cardUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adWebCardInfo.cardUrl == JSONObject.NULL) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adWebCardInfo.cardData == JSONObject.NULL) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adWebCardInfo.cardShowTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adWebCardInfo.cardDelayTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Fills the caller's object or a new one and returns it; a null model throws
     * NullPointerException on the first field read.
     */
    public static JSONObject toJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        long typeLandscape = adWebCardInfo.typeLandscape;
        if (typeLandscape != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), typeLandscape);
        }
        long typePortrait = adWebCardInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), typePortrait);
        }
        String cardUrl = adWebCardInfo.cardUrl;
        // null and "" are both left out, so either reads back as "".
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adWebCardInfo.cardUrl);
        }
        String cardData = adWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adWebCardInfo.cardData);
        }
        // cardShowPlayCount is the only int field here; the others compared with 0 are longs, so
        // -5 is written, while 0 is not.
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adWebCardInfo.cardShowPlayCount);
        }
        long cardShowTime = adWebCardInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cardShowTime);
        }
        long cardDelayTime = adWebCardInfo.cardDelayTime;
        if (cardDelayTime != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cardDelayTime);
        }
        return target;
    }

    /**
     * Throws ClassCastException if the model is not an AdWebCardInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }
}
