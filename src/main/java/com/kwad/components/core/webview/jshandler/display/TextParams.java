package com.kwad.components.core.webview.jshandler.display;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.TextParamsConverter}. */
public class TextParams implements JsonModel {
    public String text;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.TextParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.TextParamsConverter().toJson(this, new JSONObject());
    }
}
