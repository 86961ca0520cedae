package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class AdProductInfo implements JsonModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String volume;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    /** Read and written by {@link com.kwad.sdk.core.json.parser.SpikeInfoJsonParser}. */
    public static class SpikeInfo implements JsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.SpikeInfoJsonParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.SpikeInfoJsonParser().toJson(this, new JSONObject());
        }
    }

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.ProductInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.ProductInfoConverter().toJson(this, new JSONObject());
    }
}
