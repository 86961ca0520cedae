package com.kwad.components.core.webview.handler.params;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.JsSceneParamsConverter}. */
public class JsSceneParams implements JsonModel {
    public int scene;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.JsSceneParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.JsSceneParamsConverter().toJson(this, new JSONObject());
    }
}
