package com.kwad.sdk.core.report;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ReportEventJson}. */
public class ReportEventInfo implements JsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int arg;
    public String source;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ReportEventJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ReportEventJson().toJson(this, new JSONObject());
    }
}
