package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class IntValueJsHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.IntValueInfoParser}. */
    public static class IntValueData implements JsonModel {
        public int value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.IntValueInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.IntValueInfoParser().toJson(this, new JSONObject());
        }
    }
}
