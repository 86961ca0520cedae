package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class HttpDnsInfo implements JsonModel {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;

    /** Read and written by {@link com.kwad.sdk.core.json.parser.IpInfoParser}. */
    public static class IpInfo implements JsonModel {
        public String ip;
        public int weight;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.IpInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.IpInfoParser().toJson(this, new JSONObject());
        }
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.HttpDnsInfoSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.HttpDnsInfoSerializer().toJson(this, new JSONObject());
    }
}
