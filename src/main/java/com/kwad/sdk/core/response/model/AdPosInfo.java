package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AdPosInfoJsonParser}. */
public class AdPosInfo implements JsonModel {
    public long posId;
    public int adStyle;
    public boolean enabled;
    public long expireTime;
    public int adCount;
    public int refreshInterval;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AdPosInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AdPosInfoJsonParser().toJson(this, new JSONObject());
    }
}
