package com.kwad.components.core.request.model.params;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.StreamParamsConverter}. */
public class StreamParams implements JsonModel {
    public int streamType;
    public int currentVolume;
    public int maxVolume;
    public int minVolume;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.StreamParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.StreamParamsConverter().toJson(this, new JSONObject());
    }
}
