package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.FeedSlideConfConverter}. */
public class FeedSlideConf implements JsonModel {
    public int maxRange;
    public int minRange;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.FeedSlideConfConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.FeedSlideConfConverter().toJson(this, new JSONObject());
    }
}
