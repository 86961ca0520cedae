package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.SdkInitMsgParser}. */
public class SDKInitMsg implements JsonModel {
    public long launchIntervalTime;
    public long totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.SdkInitMsgParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.SdkInitMsgParser().toJson(this, new JSONObject());
    }
}
