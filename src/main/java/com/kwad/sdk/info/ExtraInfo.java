package com.kwad.sdk.info;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Holds the JSON models of the web bridge that the converters of {@code WebJsHolderRegistry} name. */
public final class ExtraInfo {
    /** Read and written by {@link com.kwad.sdk.core.json.parser.ExtraInfoJsonParser}, which keeps its JSON object as it came. */
    public static class ExtraInfoItem implements JsonModel {
        public JSONObject json;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.ExtraInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.ExtraInfoJsonParser().toJson(this, new JSONObject());
        }
    }
}
