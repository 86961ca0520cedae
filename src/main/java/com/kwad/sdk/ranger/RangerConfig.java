package com.kwad.sdk.ranger;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class RangerConfig {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RangerConfigItemJson}. */
    public static class RangerConfigItem implements JsonModel {
        public String key;
        public String value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RangerConfigItemJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RangerConfigItemJson().toJson(this, new JSONObject());
        }
    }
}
