package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ThreadScheduleJson}. */
public class ThreadSchedule implements JsonModel {
    public int corePoolSize;
    public int scheduleType;
    public long interval;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ThreadScheduleJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ThreadScheduleJson().toJson(this, new JSONObject());
    }
}
