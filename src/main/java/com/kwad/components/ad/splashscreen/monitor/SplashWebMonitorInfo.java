package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ig}. */
public class SplashWebMonitorInfo implements JsonModel {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
    public String errorMsg;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ig().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ig().toJson(this, new JSONObject());
    }
}
