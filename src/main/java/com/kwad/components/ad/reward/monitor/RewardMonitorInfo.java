package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RewardMonitorInfoConverter}. */
public class RewardMonitorInfo implements JsonModel {
    public int loadType;
    public int loadStatus;
    public int adCount;
    public long loadDataDuration;
    public long downloadDuration;
    public long totalDuration;
    public int downloadType;
    public long downloadSize;
    public int errorCode;
    public String errorMsg;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long dataLoadInterval;
    public long dataDownloadInterval;
    public long renderDuration;
    public long currentDuration;
    public int pageStatus;
    public int rewardType;
    public int taskType;
    public int taskStep;
    public long posId;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RewardMonitorInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RewardMonitorInfoConverter().toJson(this, new JSONObject());
    }
}
