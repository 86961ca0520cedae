package com.kwad.sdk.version.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.SdkVersionInfoParser}. */
public class SdkVersionInfo implements JsonModel {
    public int versionCode;
    public String sdkVersion;
    public String sdkSource;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.SdkVersionInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.SdkVersionInfoParser().toJson(this, new JSONObject());
    }
}
