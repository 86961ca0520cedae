package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.json.parser.CouponInfoConverter}. */
public class CouponInfo implements JsonModel {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.json.parser.CouponInfoConverter().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.CouponInfoConverter().toJson(this, new JSONObject());
    }
}
