package com.kwad.components.core.webview.jshandler.display;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CountParamsConverter}. */
public class CountParams implements JsonModel {
    public int countOne;
    public int countTwo;
    public int countThree;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CountParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CountParamsConverter().toJson(this, new JSONObject());
    }
}
