package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewPairJsonHolder}. */
public class WebViewPair implements JsonModel {
    public String name;
    public String value;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewPairJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewPairJsonHolder().toJson(this, new JSONObject());
    }
}
