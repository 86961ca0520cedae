package com.kwad.components.core.webview.jshandler.live;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.LiveStatusConverter}. */
public class LiveStatusParams implements JsonModel {
    public int showLiveStatus;
    public int showLiveStyle;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.LiveStatusConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.LiveStatusConverter().toJson(this, new JSONObject());
    }
}
