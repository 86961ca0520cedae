/*
 * Converts AdInfo.H5Config, three int fields and one string, to and from a JSONObject. fromJson
 * fills each field from its key with the optInt or optString defaults. toJson writes a field back
 * only when it differs from those defaults, so reading its output rebuilds the same values, with a
 * null string returning as "". The JsonConverter overrides cast the generic JsonModel and delegate
 * to these two.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class H5ConfigConverter implements JsonConverter {
    public static void fromJson(AdInfo.H5Config model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt call falls back to 0 when its key is absent or not numeric.
        model.apiMisTouch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.apiAdTag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.apiBreathLamp = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.tagTip = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.tagTip == JSONObject.NULL) {
            model.tagTip = "";
        }
    }

    public static JSONObject toJson(AdInfo.H5Config model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: apiMisTouch 1, apiAdTag 0, apiBreathLamp 2 and an empty tagTip give an object
        // with two keys.
        if (model.apiMisTouch != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.apiMisTouch);
        }
        if (model.apiAdTag != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.apiAdTag);
        }
        if (model.apiBreathLamp != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.apiBreathLamp);
        }
        if (model.tagTip != null && !model.tagTip.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.tagTip);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.H5Config) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.H5Config) jsonModel, jSONObject);
    }
}
