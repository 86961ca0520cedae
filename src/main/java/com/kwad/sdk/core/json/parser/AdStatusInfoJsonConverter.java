/*
 * Converts an AdStatusInfo, with one boolean, three long and one int fields, to and from a
 * JSONObject. parseJson and toJson cast the JsonModel and hand it to the static parse and build
 * methods, and every key comes from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdStatusInfoJsonConverter implements JsonConverter {
    public static void parseAdStatusInfo(AdStatusInfo info, JSONObject object) {
        // A null object leaves info unchanged.
        if (object == null) {
            return;
        }

        // optBoolean returns false, and optLong and optInt return 0, when a key is missing, so an
        // absent key resets that field.
        info.loadFromCache = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.loadDataTime = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.downloadFinishTime = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.downloadType = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.downloadSize = object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildAdStatusInfo(AdStatusInfo info, JSONObject object) {
        // A null target is replaced by a new JSONObject; a non-null one is filled in place and
        // returned.
        if (object == null) {
            object = new JSONObject();
        }
        // No field here has a custom fallback, so each is written only when non-zero or true, and
        // parsing the result gives back the same values.
        if (info.loadFromCache) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.loadFromCache);
        }
        if (info.loadDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.loadDataTime);
        }
        if (info.downloadFinishTime != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.downloadFinishTime);
        }
        if (info.downloadType != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.downloadType);
        }
        if (info.downloadSize != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.downloadSize);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Throws ClassCastException if jsonModel is not an AdStatusInfo.
        parseAdStatusInfo((AdStatusInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAdStatusInfo((AdStatusInfo) jsonModel, object);
    }
}
