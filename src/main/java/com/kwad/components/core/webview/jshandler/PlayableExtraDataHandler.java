package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class PlayableExtraDataHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.PlayableExtraJsonParser}. */
    public static class PlayableExtraData implements JsonModel {
        public String playableExtraData;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PlayableExtraJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PlayableExtraJsonParser().toJson(this, new JSONObject());
        }
    }
}
