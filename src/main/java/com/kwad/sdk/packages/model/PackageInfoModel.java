package com.kwad.sdk.packages.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.PackageInfoJsonHolder}. */
public class PackageInfoModel implements JsonModel {
    public String packageName;
    public String appName;
    public String appIcon;
    public String packageUrl;
    public String version;
    public String md5;
    public int loadType;
    public int packageType;
    public boolean installed;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.PackageInfoJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.PackageInfoJsonHolder().toJson(this, new JSONObject());
    }
}
