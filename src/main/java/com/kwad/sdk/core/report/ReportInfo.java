package com.kwad.sdk.core.report;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ReportInfoJson}. */
public class ReportInfo implements JsonModel {
    public String reportUrl;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ReportInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ReportInfoJson().toJson(this, new JSONObject());
    }
}
