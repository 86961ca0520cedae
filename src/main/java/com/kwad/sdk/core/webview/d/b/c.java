package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.fg}. */
public class c implements JsonModel {
    public int azm;
    public String US;
    public com.kwad.sdk.core.webview.d.b.b azn;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.fg().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.fg().toJson(this, new JSONObject());
    }
}
