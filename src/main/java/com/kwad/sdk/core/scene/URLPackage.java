package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.UrlPackageJson}. */
public class URLPackage implements JsonModel {
    public int page;
    public String identity;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.UrlPackageJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.UrlPackageJson().toJson(this, new JSONObject());
    }
}
