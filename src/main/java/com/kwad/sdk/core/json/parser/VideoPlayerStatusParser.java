/*
 * Copies a VideoPlayerStatus to and from a JSONObject. fromJson fills the two integer fields of an
 * existing object, and toJson writes them into a given or new object. The JsonConverter overrides
 * cast the generic JsonModel and call these static methods. Every key comes from
 * StringDecryptor.decrypt at the call site.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class VideoPlayerStatusParser implements JsonConverter {
    public static void fromJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, which matches toJson leaving the key
        // out when the type is 0.
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback is parsed with new Integer(String) from a decrypted string, and Java
        // evaluates it on every call, even when the key is present.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    public static JSONObject toJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPlayerStatus.mVideoPlayerType);
        }
        // Unlike the type, the behavior is written even when it is 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other class makes this cast throw ClassCastException.
        fromJson((VideoPlayerStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((VideoPlayerStatus) jsonModel, json);
    }
}
