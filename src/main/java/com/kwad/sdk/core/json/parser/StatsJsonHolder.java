/*
 * Converts an AdInfoModel's type and its four long fields (start time, end time, duration and
 * timestamp) to and from a JSONObject, with keys from StringDecryptor.decrypt. Reading falls back
 * to 0 for any absent field, and writing skips any field equal to 0, so zero-valued fields survive
 * a round trip without taking up keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.model.AdInfoModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class StatsJsonHolder implements JsonConverter {
    public static void fromJson(AdInfoModel adInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // type is read with optInt and the four time fields with optLong. Each falls back to 0
        // when its key is missing or not numeric.
        adInfoModel.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optLong keeps values beyond the int range, which optInt would not.
        adInfoModel.startTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInfoModel.endTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInfoModel.duration = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInfoModel.timestamp = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the given JSONObject, or into a new one when null is passed, and returns it.
     */
    public static JSONObject toJson(AdInfoModel adInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is tested on its own. For example, startTime 1000 with endTime 0 writes the
        // startTime key only, and reading that object gives endTime 0 again.
        if (adInfoModel.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfoModel.type);
        }
        if (adInfoModel.startTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfoModel.startTime);
        }
        if (adInfoModel.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfoModel.endTime);
        }
        if (adInfoModel.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfoModel.duration);
        }
        if (adInfoModel.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInfoModel.timestamp);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfoModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfoModel) jsonModel, jSONObject);
    }
}
