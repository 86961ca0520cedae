package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.FeedPageInfoConverter}. */
public class FeedPageInfo implements JsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public int errorCode;
    public String errorMsg;
    public String extMsg;
    public String abParams;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.FeedPageInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.FeedPageInfoConverter().toJson(this, new JSONObject());
    }
}
