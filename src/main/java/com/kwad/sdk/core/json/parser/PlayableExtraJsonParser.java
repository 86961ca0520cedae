/*
 * Copies the single string field of a PlayableExtraData to and from a JSONObject under a key from
 * StringDecryptor.decrypt. fromJson reads the field with optString, which gives "" for a missing
 * key. toJson writes it only when it is non-empty, so an empty value round-trips as "". The
 * overrides cast a JsonModel and pass it to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PlayableExtraJsonParser implements JsonConverter {
    public static void fromJson(PlayableExtraDataHandler.PlayableExtraData data, JSONObject json) {
        // A null object keeps the existing value. Otherwise the field is overwritten even when the
        // key is missing.
        if (json == null) {
            return;
        }
        data.playableExtraData = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (data.playableExtraData == JSONObject.NULL) {
            data.playableExtraData = "";
        }
    }

    public static JSONObject toJson(PlayableExtraDataHandler.PlayableExtraData data, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String playableExtraData = data.playableExtraData;
        // A null value is left out just like "", so after a round trip it comes back as "".
        if (!(playableExtraData == null || playableExtraData.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data.playableExtraData);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type.
        fromJson((PlayableExtraDataHandler.PlayableExtraData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PlayableExtraDataHandler.PlayableExtraData) jsonModel, json);
    }
}
