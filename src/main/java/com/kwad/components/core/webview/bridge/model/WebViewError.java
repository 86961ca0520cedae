package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewErrorJsonParser}. */
public class WebViewError implements JsonModel {
    public int errorCode;
    public int errorType;
    public String failingUrl;
    public String errorReason;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewErrorJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewErrorJsonParser().toJson(this, new JSONObject());
    }
}
