package com.kwad.components.ad.reward.play;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardPlayInfoJson}. */
public class RewardPlayInfo implements JsonModel {
    public long playTime;
    public int playType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardPlayInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardPlayInfoJson().toJson(this, new JSONObject());
    }
}
