package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebCloseStatusParser}. */
public class WebCloseStatus implements JsonModel {
    public boolean interactSuccess;
    public int closeType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebCloseStatusParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebCloseStatusParser().toJson(this, new JSONObject());
    }
}
