package com.kwad.sdk.core.report.result;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ReportResultJson}. */
public class ReportResult implements JsonModel {
    public int code;
    public String msg;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ReportResultJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ReportResultJson().toJson(this, new JSONObject());
    }
}
