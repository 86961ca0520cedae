/*
 * Converts the four integer fields of a StreamParams (streamType, currentVolume, maxVolume,
 * minVolume) to and from a JSONObject. fillFromJson reads them with optInt, and toJsonObject
 * writes only the non-zero ones, so zero values round-trip through absent keys. The JsonConverter
 * methods cast the model to StreamParams and delegate to those static methods. Keys come from
 * StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.request.model.params.StreamParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StreamParamsConverter implements JsonConverter {


    /**
     * A null json returns without touching the model. The four values are stored as read, and
     * nothing here checks that currentVolume lies between minVolume and maxVolume.
     */
    public static void fillFromJson(StreamParams streamParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, and a fractional number is truncated
        // toward zero.
        streamParams.streamType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        streamParams.currentVolume = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        streamParams.maxVolume = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        streamParams.minVolume = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonObject(StreamParams streamParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each of the four fields is skipped when 0. For example, streamType 3, currentVolume 0,
        // maxVolume 15 and minVolume 0 produce two keys, and parsing them back restores all four
        // values. Negative values are still written.
        if (streamParams.streamType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), streamParams.streamType);
        }
        if (streamParams.currentVolume != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), streamParams.currentVolume);
        }
        if (streamParams.maxVolume != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), streamParams.maxVolume);
        }
        if (streamParams.minVolume != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), streamParams.minVolume);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a StreamParams throws ClassCastException at this cast.
        fillFromJson((StreamParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((StreamParams) model, json);
    }
}
