package com.kwad.components.core.webview.jshandler.n;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.ii}. */
public class b implements JsonModel {
    public String packageName;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.ii().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.ii().toJson(this, new JSONObject());
    }
}
