package com.kwad.components.ad.reward.state;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardStateInfoJson}. */
public class RewardStateInfo implements JsonModel {
    public long stateTime;
    public int state;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardStateInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardStateInfoJson().toJson(this, new JSONObject());
    }
}
