package com.kwad.sdk.core.network;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.NetworkErrorInfoParser}. */
public class NetworkErrorInfo implements JsonModel {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public String requestId;
    public int errorCode;
    public String extraInfo;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.NetworkErrorInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.NetworkErrorInfoParser().toJson(this, new JSONObject());
    }
}
