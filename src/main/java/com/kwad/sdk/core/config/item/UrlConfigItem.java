package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class UrlConfigItem {
    private final String key;

    public UrlConfigItem(String key) {
        this.key = key;
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.IntPairConfigParser}. */
    public static class IntPairConfig implements JsonModel {
        public int first;
        public int second;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.IntPairConfigParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.IntPairConfigParser().toJson(this, new JSONObject());
        }
    }
}
