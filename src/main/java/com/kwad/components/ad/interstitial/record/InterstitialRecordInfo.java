package com.kwad.components.ad.interstitial.record;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.InterstitialRecordInfoJsonParser}. */
public class InterstitialRecordInfo implements JsonModel {
    public long recordTime;
    public int count;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.InterstitialRecordInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.InterstitialRecordInfoJsonParser().toJson(this, new JSONObject());
    }
}
