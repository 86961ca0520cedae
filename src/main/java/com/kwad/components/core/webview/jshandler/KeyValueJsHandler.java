package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class KeyValueJsHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.KeyValueParser}. */
    public static class KeyValueData implements JsonModel {
        public String key;
        public String value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.KeyValueParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.KeyValueParser().toJson(this, new JSONObject());
        }
    }
}
