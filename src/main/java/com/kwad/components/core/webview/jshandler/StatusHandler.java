package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class StatusHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.StatusJson}. */
    public static class StatusData implements JsonModel {
        public int status;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.StatusJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.StatusJson().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.StatusResultJsonHolder}. */
    public static class StatusResult implements JsonModel {
        public int status;
        public String errorMsg;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.StatusResultJsonHolder().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.StatusResultJsonHolder().toJson(this, new JSONObject());
        }
    }
}
