package com.kwad.sdk.ranger.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RangerConfigConverter}. */
public class RangerConfig implements JsonModel {
    public String name;
    public String type;
    public boolean enabled;
    public String value;
    public com.kwad.sdk.ranger.model.RangerConfig.RangerNestedConfig nestedConfig;
    public com.kwad.sdk.ranger.model.RangerConfig detail;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RangerConfigConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RangerConfigConverter().toJson(this, new JSONObject());
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RangerInfoParser}. */
    public static class HookInfo implements JsonModel {
        public String hookClass;
        public String hookMethod;
        public String hookReturnType;
        public java.util.ArrayList hookParamTypes;
        public String fieldName;
        public String className;
        public java.util.ArrayList hookInfos;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RangerInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RangerInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.RangerInfoParser2}. */
    public static class RangerNestedConfig implements JsonModel {
        public String name;
        public boolean enabled;
        public java.util.ArrayList hookInfos;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.RangerInfoParser2().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.RangerInfoParser2().toJson(this, new JSONObject());
        }
    }
}
