package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class SplashConfigItem {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.ConfigItemSerializer}. */
    public static class ConfigItem implements JsonModel {
        public String key;
        public String value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ConfigItemSerializer().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ConfigItemSerializer().toJson(this, new JSONObject());
        }
    }
}
