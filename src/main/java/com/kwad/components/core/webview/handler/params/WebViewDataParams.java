package com.kwad.components.core.webview.handler.params;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.DataWrapperParser}. */
public class WebViewDataParams implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.DataWrapperParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.DataWrapperParser().toJson(this, new JSONObject());
    }
}
