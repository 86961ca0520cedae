package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AnrReasonConverter}. */
public class AnrReason implements JsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AnrReasonConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AnrReasonConverter().toJson(this, new JSONObject());
    }
}
