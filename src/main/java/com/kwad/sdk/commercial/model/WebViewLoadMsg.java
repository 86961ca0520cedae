package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.WebViewLoadMsgParser}. */
public class WebViewLoadMsg implements JsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.WebViewLoadMsgParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.WebViewLoadMsgParser().toJson(this, new JSONObject());
    }
}
