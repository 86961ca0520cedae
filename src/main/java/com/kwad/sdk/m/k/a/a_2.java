package com.kwad.sdk.m.k.a;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ih}. */
public class a_2 implements JsonModel {
    public String aMV;
    public String aMW;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ih().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ih().toJson(this, new JSONObject());
    }
}
