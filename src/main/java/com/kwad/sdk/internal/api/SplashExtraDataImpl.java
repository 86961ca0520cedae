package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.SplashExtraDataJsonParser}. */
public class SplashExtraDataImpl implements JsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.SplashExtraDataJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.SplashExtraDataJsonParser().toJson(this, new JSONObject());
    }
}
