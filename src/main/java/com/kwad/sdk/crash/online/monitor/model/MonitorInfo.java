package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CrashMonitorInfoConverter}. */
public class MonitorInfo implements JsonModel {
    public String appId;
    public String label;
    public String category;
    public String source;
    public String detail;
    public String extra;
    public String message;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CrashMonitorInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CrashMonitorInfoConverter().toJson(this, new JSONObject());
    }
}
