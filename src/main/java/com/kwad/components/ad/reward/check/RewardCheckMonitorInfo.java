package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardCheckMonitorInfoJson}. */
public class RewardCheckMonitorInfo implements JsonModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public String errorMsg;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardCheckMonitorInfoJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardCheckMonitorInfoJson().toJson(this, new JSONObject());
    }
}
