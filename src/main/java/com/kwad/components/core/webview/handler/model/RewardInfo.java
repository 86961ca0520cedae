package com.kwad.components.core.webview.handler.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardInfoConverter}. */
public class RewardInfo implements JsonModel {
    public int rewardTime;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardInfoConverter().toJson(this, new JSONObject());
    }
}
