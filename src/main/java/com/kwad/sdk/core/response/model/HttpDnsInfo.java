package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class HttpDnsInfo {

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
}
