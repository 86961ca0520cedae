package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CrashMonitorJson}. */
public class MonitorConfig implements JsonModel {
    public java.util.ArrayList firstKeywords;
    public java.util.ArrayList secondKeywords;
    public java.util.ArrayList thirdKeywords;
    public java.util.ArrayList fourthKeywords;
    public java.util.ArrayList monitorInfos;
    public int firstLimit;
    public int secondLimit;
    public double rate;
    public int mode;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CrashMonitorJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CrashMonitorJson().toJson(this, new JSONObject());
    }
}
