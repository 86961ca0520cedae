/*
 * Converts a PhotoInfo to and from JSON. It handles one string field directly and hands two nested
 * objects to their own parseJson methods and to JsonUtils.putModel. The instance methods cast a
 * JsonModel to PhotoInfo and call the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PhotoInfoJsonParser
        implements JsonConverter {
    /**
     * Each call replaces baseInfo and videoInfo with fresh instances before filling them, so
     * earlier nested data is discarded. optJSONObject hands them null when the key is missing or
     * does not hold an object.
     */
    public static void parseJson(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        photoInfo.mOriginJString = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (photoInfo.mOriginJString == JSONObject.NULL) {
            photoInfo.mOriginJString = "";
        }
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(PhotoInfo photoInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Only the string is checked for null or empty. Both nested models are passed to putModel
        // without any check.
        if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), photoInfo.mOriginJString);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), photoInfo.baseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), photoInfo.videoInfo);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((PhotoInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PhotoInfo)jsonModel, json);
    }
}
