package com.kwad.components.core.webview.jshandler.action;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.JsHandlerTypeSerializer}. */
public class JsHandlerParams implements JsonModel {
    public int type;
    public int status;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.JsHandlerTypeSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.JsHandlerTypeSerializer().toJson(this, new JSONObject());
    }
}
