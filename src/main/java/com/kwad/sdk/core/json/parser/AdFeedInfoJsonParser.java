/*
 * Converts the sound type and auto-play type of an AdInfo.AdFeedInfo to and from JSON for the
 * JsonConverter interface. The interface methods cast the generic model and call the static
 * helpers, which use keys produced at runtime by StringDecryptor.decrypt. A missing key reads as
 * zero, and a zero field is not written, so reading and writing agree on zero meaning unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdFeedInfoJsonParser implements JsonConverter {
    public static void parseVideoFields(final AdInfo.AdFeedInfo videoInfo, final JSONObject json) {
        // Returning early on null keeps the earlier field values instead of resetting them to
        // zero.
        if (json == null) {
            return;
        }
        videoInfo.videoSoundType =
                json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        videoInfo.videoAutoPlayType =
                json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildVideoFields(final AdInfo.AdFeedInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset: with videoSoundType 0 and videoAutoPlayType 2, only the second
        // key is put.
        if (videoInfo.videoSoundType != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    videoInfo.videoSoundType);
        }
        if (videoInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    videoInfo.videoAutoPlayType);
        }
        return json;
    }
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast is unchecked, so a model of another type throws ClassCastException here.
        parseVideoFields((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildVideoFields((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }
}
