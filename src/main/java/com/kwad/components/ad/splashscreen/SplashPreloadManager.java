package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class SplashPreloadManager {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.PreLoadItemJsonParser}. */
    public static class PreLoadItem implements JsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.PreLoadItemJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.PreLoadItemJsonParser().toJson(this, new JSONObject());
        }
    }
}
