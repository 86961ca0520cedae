package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ThreadConfigJson}. */
public class ThreadConfig implements JsonModel {
    public String name;
    public int corePoolSize;
    public int maxPoolSize;
    public int priority;
    public int keepAliveSeconds;
    public long delayMillis;
    public long timeoutMillis;
    public long interval;
    public int retryCount;
    public long expireMillis;
    public int flag;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ThreadConfigJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ThreadConfigJson().toJson(this, new JSONObject());
    }
}
