package com.kwad.components.core.webview.b.b;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ho}. */
public class q implements JsonModel {
    public boolean Xj;
    public int type;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ho().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ho().toJson(this, new JSONObject());
    }
}
