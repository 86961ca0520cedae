package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class JsAppHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsAppInfoConverter}. */
    public static class JsAppInfo implements JsonModel {
        public String appName;
        public String packageName;
        public String version;
        public int versionCode;
        public long appSize;
        public String description;
        public String url;
        public String icon;
        public String qq;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsAppInfoConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsAppInfoConverter().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsRewardParamsConverter}. */
    public static class JsRewardParams implements JsonModel {
        public double progress;
        public int status;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsRewardParamsConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsRewardParamsConverter().toJson(this, new JSONObject());
        }
    }
}
