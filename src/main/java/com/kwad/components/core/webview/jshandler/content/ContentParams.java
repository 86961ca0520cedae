package com.kwad.components.core.webview.jshandler.content;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ContentParamsConverter}. */
public class ContentParams implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ContentParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ContentParamsConverter().toJson(this, new JSONObject());
    }
}
