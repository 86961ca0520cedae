package com.kwad.components.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewMessageJsonParser}. */
public class WebViewMessage implements JsonModel {
    public String message;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewMessageJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewMessageJsonParser().toJson(this, new JSONObject());
    }
}
