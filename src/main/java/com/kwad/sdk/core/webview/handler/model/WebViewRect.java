package com.kwad.sdk.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewRectHolder}. */
public class WebViewRect implements JsonModel {
    public double x;
    public double y;
    public int width;
    public int height;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewRectHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewRectHolder().toJson(this, new JSONObject());
    }
}
