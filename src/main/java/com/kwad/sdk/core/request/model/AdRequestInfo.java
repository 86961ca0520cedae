package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AdRequestInfoParser}. */
public class AdRequestInfo implements JsonModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTime;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AdRequestInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AdRequestInfoParser().toJson(this, new JSONObject());
    }
}
