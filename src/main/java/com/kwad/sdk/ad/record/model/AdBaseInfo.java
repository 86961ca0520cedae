package com.kwad.sdk.ad.record.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.BaseInfoJsonParser}. */
public class AdBaseInfo implements JsonModel {
    public long lastShowTime;
    public int showCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.BaseInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.BaseInfoJsonParser().toJson(this, new JSONObject());
    }
}
