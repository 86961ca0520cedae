package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AppStatusHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsAppInfoParser}. */
    public static class AppInfo implements JsonModel {
        public String appName;
        public String packageName;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsAppInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsAppInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsStatusParser}. */
    public static class AppStatus implements JsonModel {
        public int status;
        public int progress;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsStatusParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsStatusParser().toJson(this, new JSONObject());
        }
    }
}
