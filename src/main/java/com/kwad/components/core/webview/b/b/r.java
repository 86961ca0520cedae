package com.kwad.components.core.webview.b.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.hq}. */
public class r implements JsonModel {
    public String templateId;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.hq().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.hq().toJson(this, new JSONObject());
    }
}
