package com.kwad.sdk.core.report;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class ReportEvent {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ReportCounterJson}. */
    public static class ReportExtra implements JsonModel {
        public int mainCount;
        public int subCount;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ReportCounterJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ReportCounterJson().toJson(this, new JSONObject());
        }
    }
}
