package com.kwad.sdk.core.webview.b.a;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** No converter in the tree reads its fields: it keeps its JSON object as it came. */
public class a implements JsonModel {
    public JSONObject json;

    @Override
    public void parseJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public JSONObject toJson() {
        return json == null ? new JSONObject() : json;
    }
}
