package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class CreativeIdHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.CreativeIdJson}. */
    public static class CreativeInfo implements JsonModel {
        public long creativeId;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.CreativeIdJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.CreativeIdJson().toJson(this, new JSONObject());
        }
    }
}
