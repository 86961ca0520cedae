package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Holds the JSON models of the web bridge that the converters of {@code WebJsHolderRegistry} name. */
public final class JsParamsHandler {
    /** Read and written by {@link com.kwad.sdk.core.json.parser.JsParamsParser}, which keeps its JSON object as it came. */
    public static class JsParams implements JsonModel {
        public JSONObject json;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.JsParamsParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.JsParamsParser().toJson(this, new JSONObject());
        }
    }
}
