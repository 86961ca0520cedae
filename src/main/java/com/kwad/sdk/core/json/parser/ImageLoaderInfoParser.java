/*
 * Converts ImageLoaderInfo between its fields and a JSONObject: three int counters and a double
 * duration, each keyed by a string from StringDecryptor.decrypt. fromJson fills the model from
 * JSON, and toJson writes the nonzero fields into a given or new object. The two JsonConverter
 * overrides cast a generic JsonModel and forward to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonConverter {
    /**
     * A null object leaves the model untouched. Otherwise every field is overwritten, and an int
     * key that is absent or not numeric becomes 0.
     */
    public static void fromJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        imageLoaderInfo.totalCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        imageLoaderInfo.failedCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        imageLoaderInfo.successCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        // optDouble yields NaN, not 0, for an absent or non-numeric entry, unlike the optInt
        // fields above.
        imageLoaderInfo.duration = jsonObject.optDouble(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
    }

    /**
     * Mutates and returns the caller's object, or a new one when it is null. Zero fields are left
     * out, so a totalCount of 0 writes no key and reads back as 0 through optInt.
     */
    public static JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), imageLoaderInfo.successCount);
        }
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), imageLoaderInfo.duration);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException if the model is not an ImageLoaderInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((ImageLoaderInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ImageLoaderInfo) jsonModel, jsonObject);
    }
}
