package com.kwad.components.ad.reward.j.s;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.hp}. */
public class a implements JsonModel {
    public boolean xL;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.hp().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.hp().toJson(this, new JSONObject());
    }
}
