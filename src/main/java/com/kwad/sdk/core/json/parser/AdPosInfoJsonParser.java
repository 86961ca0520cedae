/*
 * Converts an AdPosInfo to and from a JSONObject, taking every key from StringDecryptor.decrypt at
 * run time. fromJson copies each key into the matching public field. toJson writes the fields back
 * but leaves out a field whose value is the same as what fromJson would give for a missing key.
 * The two overrides cast a JsonModel to AdPosInfo so callers can reach the static methods through
 * JsonConverter.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdPosInfoJsonParser implements JsonConverter {
    public static void fromJson(AdPosInfo adPosInfo, JSONObject json) {
        // With a null object, adPosInfo keeps its current values. Any non-null object overwrites
        // all six fields, and a missing key gives 0 or false.
        if (json == null) {
            return;
        }
        adPosInfo.posId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adPosInfo.adStyle = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adPosInfo.enabled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // For an absent key, the fallback is a decrypted string parsed with new Long. It is parsed
        // on every call, before optLong runs, so a non-numeric string would throw
        // NumberFormatException here.
        adPosInfo.expireTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).longValue());
        adPosInfo.adCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adPosInfo.refreshInterval = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance, so the
     * caller's object is changed in place.
     */
    public static JSONObject toJson(AdPosInfo adPosInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        long posId = adPosInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), posId);
        }
        int adStyle = adPosInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyle);
        }
        boolean enabled = adPosInfo.enabled;
        // A false value is left out, because optBoolean in fromJson already gives false for a
        // missing key.
        if (enabled) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), enabled);
        }
        // Written even when zero, because an omitted key would read back as the parsed fallback
        // and not 0. The same reasoning applies to refreshInterval below.
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPosInfo.expireTime);
        int adCount = adPosInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adCount);
        }
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPosInfo.refreshInterval);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any JsonModel that is not an AdPosInfo.
        fromJson((AdPosInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdPosInfo) jsonModel, json);
    }
}
