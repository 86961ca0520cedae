package com.kwad.sdk.ranger;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class RangerConfig implements JsonModel {
    public long startTime;
    public java.util.List<String> tags;
    public java.util.List<com.kwad.sdk.ranger.RangerConfig.RangerConfigItem> items;
    public long endTime;
    public double ratio;
    public java.util.List<com.kwad.sdk.ranger.child.RangerChildConfig> children;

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

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RangerConfigJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RangerConfigJson().toJson(this, new JSONObject());
    }
}
