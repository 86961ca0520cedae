package com.kwad.components.core.webview.jshandler.app;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.PackageNameSerializer}. */
public class PackageNameParams implements JsonModel {
    public String packageName;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.PackageNameSerializer().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.PackageNameSerializer().toJson(this, new JSONObject());
    }
}
