package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewParamsJsonHolder}. */
public class WebViewParams implements JsonModel {
    public String url;
    public String title;
    public String params;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewParamsJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewParamsJsonHolder().toJson(this, new JSONObject());
    }
}
