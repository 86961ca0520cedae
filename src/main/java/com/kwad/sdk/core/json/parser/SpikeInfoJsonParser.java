/*
 * Serializes AdProductInfo.SpikeInfo, an end time plus sold and original stock counts, to and from
 * JSON. parseFields fills the model from a JSONObject. toJson writes only the non-zero time and
 * counts into a supplied or new object. The overrides make the converter usable through the
 * JsonConverter interface by casting the JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonConverter {
    /**
     * Missing or non-numeric entries read as 0 through optLong and optInt; a null object leaves
     * the model as it was.
     */
    public static void parseFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        spikeInfo.endTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        spikeInfo.soldStock = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        spikeInfo.originalStock = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Each value is written only when non-zero. With endTime 0, soldStock 5 and originalStock 20,
     * the result carries just the two stock keys.
     */
    public static JSONObject toJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = spikeInfo.endTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), j);
        }
        int i = spikeInfo.soldStock;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        int i2 = spikeInfo.originalStock;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i2);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException unless the model is a SpikeInfo.
        parseFields((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }
}
