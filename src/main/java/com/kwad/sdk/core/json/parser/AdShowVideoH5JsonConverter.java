/*
 * Converts an AdInfo.AdShowVideoH5Info, with one int and three boolean fields, to and from a
 * JSONObject. parseJson and toJson cast the JsonModel and hand it to the static parse and build
 * methods, and every key comes from StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdShowVideoH5JsonConverter implements JsonConverter {
    public static void parseAdShowVideoH5Info(AdInfo.AdShowVideoH5Info info, JSONObject object) {
        // With a null object the fields keep their current values.
        if (object == null) {
            return;
        }

        // optInt gives 0 and optBoolean gives false when a key is missing or cannot be coerced, so
        // an absent key resets the field.
        info.showPageType = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.videoAutoLoopAtH5 = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.videoMutedAtH5 = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        info.videoClickAtH5 = object.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildAdShowVideoH5Info(AdInfo.AdShowVideoH5Info info, JSONObject object) {
        // A null target gets a new JSONObject; otherwise the caller's object is filled and
        // returned.
        if (object == null) {
            object = new JSONObject();
        }
        // Zero and false values are left out, and this still round-trips because parsing reads a
        // missing key back as 0 or false.
        if (info.showPageType != 0) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.showPageType);
        }
        if (info.videoAutoLoopAtH5) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.videoAutoLoopAtH5);
        }
        if (info.videoMutedAtH5) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.videoMutedAtH5);
        }
        if (info.videoClickAtH5) {
            JsonUtils.putValue(object, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.videoClickAtH5);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseAdShowVideoH5Info((AdInfo.AdShowVideoH5Info) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAdShowVideoH5Info((AdInfo.AdShowVideoH5Info) jsonModel, object);
    }
}
