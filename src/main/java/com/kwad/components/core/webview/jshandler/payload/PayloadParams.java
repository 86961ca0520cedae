package com.kwad.components.core.webview.jshandler.payload;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.PayloadParamsConverter}. */
public class PayloadParams implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.PayloadParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.PayloadParamsConverter().toJson(this, new JSONObject());
    }
}
