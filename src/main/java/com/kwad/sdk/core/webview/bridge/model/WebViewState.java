package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewStateSerializer}. */
public class WebViewState implements JsonModel {
    public boolean active;
    public int actionType;
    public int sceneType;
    public int displayType;
    public com.kwad.sdk.core.webview.bridge.model.JsExtraInfo extraInfo;
    public boolean visible;
    public long creativeId;
    public String payload;
    public int subType;
    public int adStyle;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewStateSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewStateSerializer().toJson(this, new JSONObject());
    }
}
