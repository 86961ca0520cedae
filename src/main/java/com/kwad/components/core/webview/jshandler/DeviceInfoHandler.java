package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class DeviceInfoHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.AppDeviceInfoJsonParser}. */
    public static class DeviceInfo implements JsonModel {
        public String sdkVersion;
        public int sdkVersionCode;
        public String apiVersion;
        public int apiVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String globalId;
        public String deviceId;
        public String model;
        public String deviceBrand;
        public int osType;
        public String systemVersion;
        public int osApi;
        public String language;
        public String locale;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AppDeviceInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AppDeviceInfoJsonParser().toJson(this, new JSONObject());
        }
    }
}
