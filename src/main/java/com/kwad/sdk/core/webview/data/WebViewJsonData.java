package com.kwad.sdk.core.webview.data;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class WebViewJsonData {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AppInfoJson}. */
    public static class AppInfo implements JsonModel {
        public String imei;
        public int platform;
        public String osVersion;
        public String brand;
        public int screenWidth;
        public int screenHeight;
        public String appVersion;
        public String appName;
        public String appId;
        public String packageName;
        public String ip;
        public String userAgent;
        public String language;
        public String locale;
        public String model;
        public String manufacturer;
        public int networkType;
        public String carrier;
        public int orientation;
        public String timezone;
        public String country;
        public String region;
        public boolean isRooted;
        public int statusBarHeight;
        public int dpi;
        public String gaid;
        public String oaid;
        public String androidId;
        public String buildId;
        public int batteryLevel;
        public int screenRotation;
        public String hostPackageName;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AppInfoJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AppInfoJson().toJson(this, new JSONObject());
        }
    }
}
