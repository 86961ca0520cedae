package com.kwad.sdk.ranger.b.a;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ij}. */
public class c implements JsonModel {
    public String name;
    public String aHA;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ij().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ij().toJson(this, new JSONObject());
    }
}
