package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class WebJsStatusHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.WebJsStatusParser}. */
    public static class JsStatus implements JsonModel {
        public int status;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.WebJsStatusParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.WebJsStatusParser().toJson(this, new JSONObject());
        }
    }
}
