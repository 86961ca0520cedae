package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AppInfoHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsAppInfoJsonParser}. */
    public static class JsAppInfo implements JsonModel {
        public int type;
        public int versionCode;
        public int size;
        public boolean showInfo;
        public boolean showPermission;
        public boolean showPrivacy;
        public String appName;
        public String packageName;
        public String version;
        public String md5;
        public String url;
        public String desc;
        public String icon;
        public String qq;
        public String appId;
        public String developer;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsAppInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsAppInfoJsonParser().toJson(this, new JSONObject());
        }
    }
}
