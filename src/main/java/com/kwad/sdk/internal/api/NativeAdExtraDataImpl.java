package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.NativeAdExtraDataParser}. */
public class NativeAdExtraDataImpl implements JsonModel {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.NativeAdExtraDataParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.NativeAdExtraDataParser().toJson(this, new JSONObject());
    }
}
