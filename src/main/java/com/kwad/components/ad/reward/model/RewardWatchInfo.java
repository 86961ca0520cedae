package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardWatchInfoConverter}. */
public class RewardWatchInfo implements JsonModel {
    public long watchDuration;
    public int watchCount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardWatchInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardWatchInfoConverter().toJson(this, new JSONObject());
    }
}
