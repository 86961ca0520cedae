package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ActivityInfoParser}. */
public class ActivityInfo implements JsonModel {
    public int actTypeId;
    public int sceneTypeId;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ActivityInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ActivityInfoParser().toJson(this, new JSONObject());
    }
}
