package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class JsIntHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsIntParser}. */
    public static class JsIntParams implements JsonModel {
        public int value;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsIntParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsIntParser().toJson(this, new JSONObject());
        }
    }
}
