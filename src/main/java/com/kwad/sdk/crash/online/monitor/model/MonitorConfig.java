package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CrashMonitorParser}. */
public class MonitorConfig implements JsonModel {
    public com.kwad.sdk.crash.online.monitor.model.MonitorSettings settings;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CrashMonitorParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CrashMonitorParser().toJson(this, new JSONObject());
    }
}
