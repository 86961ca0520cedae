package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Holds the JSON models of the web bridge that the converters of {@code WebJsHolderRegistry} name. */
public final class WebCardRegisterLiveMessageListener {
    /** Read and written by {@link com.kwad.sdk.core.json.parser.AdLiveMessageInfoListConverter}, which keeps its JSON object as it came. */
    public static class AdLiveMessageInfoList implements JsonModel {
        public JSONObject json;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.AdLiveMessageInfoListConverter().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.AdLiveMessageInfoListConverter().toJson(this, new JSONObject());
        }

        /** Read and written by {@link com.kwad.sdk.core.json.parser.AdLiveMessageItemInfoConverter}, which keeps its JSON object as it came. */
        public static class AdLiveMessageItemInfo implements JsonModel {
            public JSONObject json;

            @Override
            public void parseJson(JSONObject json) {
                new com.kwad.sdk.core.json.parser.AdLiveMessageItemInfoConverter().parseJson(this, json);
            }

            @Override
            public JSONObject toJson() {
                return new com.kwad.sdk.core.json.parser.AdLiveMessageItemInfoConverter().toJson(this, new JSONObject());
            }
        }
    }
}
