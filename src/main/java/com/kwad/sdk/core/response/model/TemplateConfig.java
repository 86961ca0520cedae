package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.TemplateConfigParser}. */
public class TemplateConfig implements JsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.TemplateConfigParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.TemplateConfigParser().toJson(this, new JSONObject());
    }
}
