package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewSizeHolder}. */
public class WebViewSize implements JsonModel {
    public int height;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewSizeHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewSizeHolder().toJson(this, new JSONObject());
    }
}
