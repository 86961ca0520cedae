package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewPayloadJson}. */
public class WebViewPayload implements JsonModel {
    public String payload;
    public int payloadType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewPayloadJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewPayloadJson().toJson(this, new JSONObject());
    }
}
