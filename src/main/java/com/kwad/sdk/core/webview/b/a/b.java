package com.kwad.sdk.core.webview.b.a;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.fh}. */
public class b implements JsonModel {
    public int status;
    public String contentEncoding;
    public String ayT;
    public String ayR;
    public com.kwad.sdk.core.webview.b.a.a ayU;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.fh().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.fh().toJson(this, new JSONObject());
    }
}
