package com.kwad.components.core.webview.handler.params;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.JsResultParamsConverter}. */
public class JsResultParams implements JsonModel {
    public int result;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.JsResultParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.JsResultParamsConverter().toJson(this, new JSONObject());
    }
}
