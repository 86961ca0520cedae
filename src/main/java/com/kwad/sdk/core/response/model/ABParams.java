package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AbParamsConverter}. */
public class ABParams implements JsonModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AbParamsConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AbParamsConverter().toJson(this, new JSONObject());
    }
}
