package com.kwad.sdk.ranger.list.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.RangerListConfigJson}. */
public class RangerListConfig implements JsonModel {
    public int type;
    public java.util.List<com.kwad.sdk.ranger.data.model.KeyValueInfo> keyValues;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.RangerListConfigJson().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.RangerListConfigJson().toJson(this, new JSONObject());
    }
}
