package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewIntJsonParser}. */
public class WebViewState implements JsonModel {
    public int state;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewIntJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewIntJsonParser().toJson(this, new JSONObject());
    }
}
