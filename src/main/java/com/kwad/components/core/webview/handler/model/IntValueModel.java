package com.kwad.components.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.IntValueJsonHolder}. */
public class IntValueModel implements JsonModel {
    public int value;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.IntValueJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.IntValueJsonHolder().toJson(this, new JSONObject());
    }
}
