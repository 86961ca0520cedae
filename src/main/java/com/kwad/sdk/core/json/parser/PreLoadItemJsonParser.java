/*
 * Copies a PreLoadItem (two long timestamps and a string id) to and from a JSONObject with keys
 * from StringDecryptor.decrypt. fromJson reads with optLong and optString, so missing keys give 0
 * and "". toJson writes only non-zero longs and a non-empty id, which keeps a round trip stable
 * for those default values. The overrides cast a JsonModel to PreLoadItem and pass it to the
 * static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonConverter {
    public static void fromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing key. A numeric string such as "1500" is converted to 1500.
        preLoadItem.cacheTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        preLoadItem.expiredTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        preLoadItem.preloadId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String preloadId = preLoadItem.preloadId;
        if (preloadId == JSONObject.NULL) {
            preLoadItem.preloadId = "";
        } else {
            // Assigns back the value that was just read, so the field holds what optString
            // returned.
            preLoadItem.preloadId = preloadId;
        }
    }

    /**
     * Writes into the caller's object if one is given, otherwise into a new one. The same instance
     * is returned.
     */
    public static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        long cacheTime = preLoadItem.cacheTime;
        // A zero time is left out and reads back as 0 through optLong. Negative times are not
        // zero, so they are written.
        if (cacheTime != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cacheTime);
        }
        long expiredTime = preLoadItem.expiredTime;
        if (expiredTime != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expiredTime);
        }
        String preloadId = preLoadItem.preloadId;
        // Null and "" are both skipped, so a null preloadId comes back as "" after a round trip.
        if (!(preloadId == null || preloadId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), preLoadItem.preloadId);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the JsonModel is not a PreLoadItem.
        fromJson((SplashPreloadManager.PreLoadItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SplashPreloadManager.PreLoadItem) jsonModel, json);
    }
}
