package com.kwad.sdk.i.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.hl}. */
public class b_2 implements JsonModel {
    public int aDh;
    public String aDi;
    public String aDj;
    public String aDk;
    public String aDl;
    public String aDm;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.hl().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.hl().toJson(this, new JSONObject());
    }
}
