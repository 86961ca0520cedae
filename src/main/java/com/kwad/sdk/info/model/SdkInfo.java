package com.kwad.sdk.info.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.SdkInfoJson}. */
public class SdkInfo implements JsonModel {
    public String sdkVersion;
    public long startTime;
    public long endTime;
    public long timeStamp;
    public String sdkName;
    public String sdkBuild;
    public String sdkExtra;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.SdkInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.SdkInfoJson().toJson(this, new JSONObject());
    }
}
