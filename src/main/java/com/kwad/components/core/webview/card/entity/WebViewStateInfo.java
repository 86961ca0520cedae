package com.kwad.components.core.webview.card.entity;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewStateParser}, which keeps its JSON object as it came. */
public class WebViewStateInfo implements JsonModel {
    public JSONObject json;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewStateParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewStateParser().toJson(this, new JSONObject());
    }
}
