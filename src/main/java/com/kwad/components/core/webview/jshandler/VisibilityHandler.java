package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class VisibilityHandler {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.VisibilityJson}. */
    public static class VisibilityInfo implements JsonModel {
        public int visibility;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.VisibilityJson().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.VisibilityJson().toJson(this, new JSONObject());
        }
    }
}
