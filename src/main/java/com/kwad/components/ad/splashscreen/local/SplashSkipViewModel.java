package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.id}. */
public class SplashSkipViewModel implements JsonModel {
    public int skipSecond;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.id().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.id().toJson(this, new JSONObject());
    }
}
