package com.kwad.components.core.extra;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.AdExtraInfoJsonParser}. */
public class AdExtraInfo implements JsonModel {
    public int clickType;
    public long timestamp;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.AdExtraInfoJsonParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.AdExtraInfoJsonParser().toJson(this, new JSONObject());
    }
}
