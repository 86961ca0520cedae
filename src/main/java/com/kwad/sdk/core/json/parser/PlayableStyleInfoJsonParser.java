/*
 * Copies the one int field of a PlayableStyleInfo to and from a JSONObject under a key from
 * StringDecryptor.decrypt. fromJson uses optInt, so a missing or unconvertible value becomes 0.
 * toJson leaves the key out when the value is 0, which reads back as 0 anyway. The overrides cast
 * a JsonModel and pass it to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PlayableStyleInfoJsonParser implements JsonConverter {
    public static void fromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A non-numeric string value also gives 0, the same as a missing key.
        playableStyleInfo.playableOrientation = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        // Only a non-zero value is written. The caller's object, or a new one, is returned either
        // way.
        if (playableOrientation != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playableOrientation);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.PlayableStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.PlayableStyleInfo) jsonModel, json);
    }
}
