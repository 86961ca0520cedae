package com.kwad.components.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.UrlTitleJsonHolder}. */
public class UrlTitleModel implements JsonModel {
    public String url;
    public String title;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.UrlTitleJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.UrlTitleJsonHolder().toJson(this, new JSONObject());
    }
}
