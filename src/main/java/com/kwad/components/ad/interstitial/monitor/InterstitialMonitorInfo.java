package com.kwad.components.ad.interstitial.monitor;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.InterstitialMonitorInfoJsonParser}. */
public class InterstitialMonitorInfo implements JsonModel {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public int errorCode;
    public String errorMsg;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long posId;
    public long playStartedDuration;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.InterstitialMonitorInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.InterstitialMonitorInfoJsonParser().toJson(this, new JSONObject());
    }
}
