package com.kwad.sdk.utils.stats;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CounterStatsParser}. */
public class CounterStats implements JsonModel {
    public int impressionCount;
    public int clickCount;
    public int closeCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CounterStatsParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CounterStatsParser().toJson(this, new JSONObject());
    }
}
