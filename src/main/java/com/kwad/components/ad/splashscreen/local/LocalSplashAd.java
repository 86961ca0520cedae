package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.LocalSplashAdJsonParser}. */
public class LocalSplashAd implements JsonModel {
    public long lastShowTime;
    public int showCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.LocalSplashAdJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.LocalSplashAdJsonParser().toJson(this, new JSONObject());
    }
}
