package com.kwad.components.core.webview.handler.params;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.LabelParser}. */
public class LabelParams implements JsonModel {
    public String text;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.LabelParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.LabelParser().toJson(this, new JSONObject());
    }
}
