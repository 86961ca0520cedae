package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardCountParser}. */
public class RewardCount implements JsonModel {
    public int count;
    public int type;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardCountParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardCountParser().toJson(this, new JSONObject());
    }
}
