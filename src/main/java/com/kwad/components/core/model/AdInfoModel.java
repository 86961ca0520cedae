package com.kwad.components.core.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.StatsJsonHolder}. */
public class AdInfoModel implements JsonModel {
    public int type;
    public long startTime;
    public long endTime;
    public long duration;
    public long timestamp;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.StatsJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.StatsJsonHolder().toJson(this, new JSONObject());
    }
}
