package com.kwad.sdk.core.network;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.NetworkTrafficStatsParser}. */
public class NetworkTrafficStats implements JsonModel {
    public long startTime;
    public long endTime;
    public long totalCost;
    public int retryCount;
    public long dnsStartTime;
    public long dnsCost;
    public long connectStartTime;
    public long connectCost;
    public long requestStartTime;
    public long requestCost;
    public long waitStartTime;
    public long waitCost;
    public long responseStartTime;
    public long responseCost;
    public long parseStartTime;
    public long parseCost;
    public long callbackCost;
    public int statusCode;
    public String requestUrl;
    public int requestType;
    public int result;
    public long responseSize;
    public String errorMessage;
    public int networkType;
    public int cacheHit;
    public int connectionReused;
    public int protocolVersion;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.NetworkTrafficStatsParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.NetworkTrafficStatsParser().toJson(this, new JSONObject());
    }
}
