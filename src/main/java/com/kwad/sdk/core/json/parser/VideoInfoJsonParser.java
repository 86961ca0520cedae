/*
 * Converts PhotoInfo.VideoInfo to and from a JSONObject, taking every key from
 * StringDecryptor.decrypt. fromJson fills the model in place using opt getters for strings, a long
 * duration, int dimensions and double ratios. toJson writes strings only when non-empty and
 * numbers only when non-zero, except for the width and height ratios, which are always written.
 * Those two ratios are also the only fields read with an explicit fallback, parsed from a decoded
 * string, so an absent ratio key gets that fallback rather than NaN. The JsonConverter overrides
 * cast the generic model and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonConverter {
    /**
     * A null json leaves videoInfo untouched. Otherwise every field is assigned: absent string
     * keys give an empty string, and absent int or long keys give 0.
     */
    public static void fromJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        String videoUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.videoUrl = videoUrl;
        if (videoUrl == JSONObject.NULL) {
            videoInfo.videoUrl = "";
        }
        String manifest = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.manifest = manifest;
        if (manifest == JSONObject.NULL) {
            videoInfo.manifest = "";
        }
        String firstFrame = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.firstFrame = firstFrame;
        if (firstFrame == JSONObject.NULL) {
            videoInfo.firstFrame = "";
        }
        videoInfo.duration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.size = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.width = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optDouble with no fallback yields NaN for an absent or non-numeric value, so leftRatio
        // and topRatio become NaN, not 0.0, when their keys are missing.
        videoInfo.leftRatio = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.topRatio = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback is built by parsing a decoded string with new Double, and the argument is
        // evaluated first. That string must be a valid number, or this line throws
        // NumberFormatException even when the key is present.
        videoInfo.widthRatio = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Double(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).doubleValue());
        videoInfo.heightRatio = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Double(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).doubleValue());
    }

    /**
     * Returns the passed json filled in, or a fresh one when it is null. Zero or empty fields are
     * skipped, so for example width 720 and height 0 add only the width entry.
     */
    public static JSONObject toJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String videoUrl = videoInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoInfo.videoUrl);
        }
        String manifest = videoInfo.manifest;
        if (manifest != null && !manifest.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoInfo.manifest);
        }
        String firstFrame = videoInfo.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoInfo.firstFrame);
        }
        long duration = videoInfo.duration;
        if (duration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
        }
        int size = videoInfo.size;
        if (size != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size);
        }
        int width = videoInfo.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), width);
        }
        int height = videoInfo.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), height);
        }
        double leftRatio = videoInfo.leftRatio;
        if (leftRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), leftRatio);
        }
        double topRatio = videoInfo.topRatio;
        if (topRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), topRatio);
        }
        // The width and height ratios are written unconditionally, so their keys are always
        // present in the output, even when the values are 0.0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoInfo.widthRatio);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoInfo.heightRatio);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((PhotoInfo.VideoInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PhotoInfo.VideoInfo) jsonModel, json);
    }
}
