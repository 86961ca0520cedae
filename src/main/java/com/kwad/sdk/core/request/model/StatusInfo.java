package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class StatusInfo implements JsonModel {
    public int statusCode;
    public int errorCode;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.ArrayList adInfoList;

    /** Read and written by {@link com.kwad.sdk.core.b.a.if_}. */
    public static class SplashStyleControl implements JsonModel {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.b.a.if_().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.b.a.if_().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.NativeAdRequestInfoParser}. */
    public static class NativeAdRequestInfo implements JsonModel {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.NativeAdRequestInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.NativeAdRequestInfoParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.NativeAdStyleControlParser}. */
    public static class NativeAdStyleControl implements JsonModel {
        public boolean enableShake;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.NativeAdStyleControlParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.NativeAdStyleControlParser().toJson(this, new JSONObject());
        }
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.SplashAdInfoJsonParser}. */
    public static class SplashAdInfo implements JsonModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.SplashAdInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.SplashAdInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.StatusInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.StatusInfoParser().toJson(this, new JSONObject());
    }
}
