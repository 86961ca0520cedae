/*
 * Converts AdInfo.FullScreenVideoInfo, a boolean switch and an int, to and from a JSONObject. The
 * JsonConverter overrides cast the generic model and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonConverter {
    public static void fromJson(AdInfo.FullScreenVideoInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // For a missing key, optBoolean returns false and optInt returns 0, which are the values
        // toJson leaves out.
        model.fullScreenEndCardSwitch = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.showLandingPage = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdInfo.FullScreenVideoInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. A false switch is omitted and parses back as false, so the object
        // stays smaller without changing the round trip.
        if (model.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.fullScreenEndCardSwitch);
        }
        if (model.showLandingPage != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.showLandingPage);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }
}
