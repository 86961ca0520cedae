package com.kwad.components.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewStateJson}. */
public class WebViewState implements JsonModel {
    public int state;
    public boolean visible;
    public boolean loaded;
    public int showTime;
    public long duration;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewStateJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewStateJson().toJson(this, new JSONObject());
    }
}
