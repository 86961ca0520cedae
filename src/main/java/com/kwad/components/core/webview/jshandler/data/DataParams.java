package com.kwad.components.core.webview.jshandler.data;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.DataParamsConverter}. */
public class DataParams implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.DataParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.DataParamsConverter().toJson(this, new JSONObject());
    }
}
