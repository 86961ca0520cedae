package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.ImageLoaderInfoParser}. */
public class ImageLoaderInfo implements JsonModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ImageLoaderInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ImageLoaderInfoParser().toJson(this, new JSONObject());
    }
}
