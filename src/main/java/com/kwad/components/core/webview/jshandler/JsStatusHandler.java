package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class JsStatusHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsStatusParamsConverter}. */
    public static class JsStatusParams implements JsonModel {
        public int id;
        public int status;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsStatusParamsConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsStatusParamsConverter().toJson(this, new JSONObject());
        }
    }
}
