package com.kwad.components.ad.reward.page.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardInfoJson}. */
public class RewardInfo implements JsonModel {
    public String rewardName;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardInfoJson().toJson(this, new JSONObject());
    }
}
