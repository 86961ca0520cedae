package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.TKAdLiveShopItemInfoParser}. */
public class TKAdLiveShopItemInfo implements JsonModel {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.TKAdLiveShopItemInfoParser().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.TKAdLiveShopItemInfoParser().toJson(this, new JSONObject());
    }
}
