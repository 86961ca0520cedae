package com.kwad.components.core.webview.b.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ic}. */
public class u implements JsonModel {
    public int nQ;
    public boolean Xm;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ic().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ic().toJson(this, new JSONObject());
    }
}
