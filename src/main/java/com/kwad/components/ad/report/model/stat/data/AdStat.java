package com.kwad.components.ad.report.model.stat.data;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AdStatJson}. */
public class AdStat implements JsonModel {
    public int clickCount;
    public int showCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AdStatJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AdStatJson().toJson(this, new JSONObject());
    }
}
