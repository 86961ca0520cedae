package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.PageInfoJsonHolder}. */
public class PageInfo implements JsonModel {
    public int pageType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.PageInfoJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.PageInfoJsonHolder().toJson(this, new JSONObject());
    }
}
