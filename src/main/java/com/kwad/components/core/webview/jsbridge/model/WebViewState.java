package com.kwad.components.core.webview.jsbridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewStateJsonParser}. */
public class WebViewState implements JsonModel {
    public boolean enabled;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewStateJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewStateJsonParser().toJson(this, new JSONObject());
    }
}
