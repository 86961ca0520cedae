package com.kwad.sdk.core.webview.resource.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.StringParamsSerializer}. */
public class StringParams implements JsonModel {
    public String firstParam;
    public String secondParam;
    public String thirdParam;
    public String fourthParam;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.StringParamsSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.StringParamsSerializer().toJson(this, new JSONObject());
    }
}
