package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class WebViewRequest {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewRequestJson}. */
    public static class WebViewRequestBuilder implements JsonModel {
        public String url;
        public String method;
        public String params;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.WebViewRequestJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.WebViewRequestJson().toJson(this, new JSONObject());
        }
    }
}
