package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.HybridLoadMsgSerializer}. */
public class HybridLoadMsg implements JsonModel {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.HybridLoadMsgSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.HybridLoadMsgSerializer().toJson(this, new JSONObject());
    }
}
