package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class WebCardRegisterLiveShopListener {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.LiveShopInfoParser}. */
    public static class AdLiveItemShopInfo implements JsonModel {
        public int status;
        public String title;
        public String url;
        public String price;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.LiveShopInfoParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.LiveShopInfoParser().toJson(this, new JSONObject());
        }
    }
}
