/*
 * Converts an AggregationCardInfo to and from a JSONObject through static fromJson and toJson,
 * which the JsonConverter overrides reach by casting the generic model. The two int fields are
 * written only when non-zero and read back as 0 when missing. intervalTime has a fallback that
 * fromJson applies when its key is missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AggregationCardInfo} as JSON.
 */
public final class AggregationCardInfoJsonConverter implements JsonConverter {
    public static void fromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        aggregationCardInfo.changeTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        aggregationCardInfo.maxTimesPerDay = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback is parsed from a decrypted string on every call, even when the key is
        // present, and a string that is not a valid long throws NumberFormatException. A missing
        // key yields this fallback rather than 0, which is why toJson writes intervalTime even
        // when it is 0.
        aggregationCardInfo.intervalTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).longValue());
    }

    /**
     * Writes into the given object or a new one and returns it; a null model throws
     * NullPointerException.
     */
    public static JSONObject toJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        int changeTime = aggregationCardInfo.changeTime;
        if (changeTime != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), changeTime);
        }
        int maxTimesPerDay = aggregationCardInfo.maxTimesPerDay;
        if (maxTimesPerDay != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxTimesPerDay);
        }
        // intervalTime has a non-zero default, so it is always written
        JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), aggregationCardInfo.intervalTime);
        return target;
    }

    /**
     * Throws ClassCastException if the model is not an AggregationCardInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.AggregationCardInfo) model, json);
    }
}
