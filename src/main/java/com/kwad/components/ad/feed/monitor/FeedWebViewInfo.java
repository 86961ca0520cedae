package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.FeedWebViewInfoConverter}. */
public class FeedWebViewInfo implements JsonModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.FeedWebViewInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.FeedWebViewInfoConverter().toJson(this, new JSONObject());
    }
}
