package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class CreativeInfoHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsAdInfoJsonParser}. */
    public static class JsAdInfo implements JsonModel {
        public long creativeId;
        public int adStyle;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsAdInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsAdInfoJsonParser().toJson(this, new JSONObject());
        }
    }
}
