package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewParamsParser}. */
public class WebViewParams implements JsonModel {
    public String url;
    public String packageName;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewParamsParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewParamsParser().toJson(this, new JSONObject());
    }
}
