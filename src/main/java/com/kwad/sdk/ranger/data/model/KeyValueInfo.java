package com.kwad.sdk.ranger.data.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.KeyValueInfoConverter}. */
public class KeyValueInfo implements JsonModel {
    public String key;
    public int value;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.KeyValueInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.KeyValueInfoConverter().toJson(this, new JSONObject());
    }
}
