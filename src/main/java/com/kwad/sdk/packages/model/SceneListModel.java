package com.kwad.sdk.packages.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.SceneListJsonHolder}. */
public class SceneListModel implements JsonModel {
    public String sceneId;
    public java.util.ArrayList items;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.SceneListJsonHolder().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.SceneListJsonHolder().toJson(this, new JSONObject());
    }
}
