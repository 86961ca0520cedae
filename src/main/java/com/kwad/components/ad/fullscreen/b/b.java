package com.kwad.components.ad.fullscreen.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ff}. */
public class b implements JsonModel {
    public long gd;
    public int ge;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ff().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ff().toJson(this, new JSONObject());
    }
}
