/*
 * Maps an AdProductInfo, its coupon list and its spike info to and from JSON. Parsing fills the
 * string fields with optString and rebuilds couponList from a JSON array, letting each new
 * CouponInfo parse one element. A fresh SpikeInfo parses a nested object. Serialising writes the
 * strings only when they are non-empty and passes the coupon list and spike info to JsonUtils
 * without a check. The interface methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoConverter implements JsonConverter {

    public static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jsonObject) {
        // A null object returns early, so couponList and seckillInfo are not replaced in that
        // case.
        if (jsonObject == null) {
            return;
        }
        adProductInfo.icon = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.icon == JSONObject.NULL) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.name == JSONObject.NULL) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.price == JSONObject.NULL) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.originPrice == JSONObject.NULL) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced on every parse of a non-null object, even when the array key is
        // missing. Coupons from an earlier parse are dropped, and the result is an empty list
        // rather than null.
        adProductInfo.couponList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonArray != null) {
            // One CouponInfo is created per index, in array order: an array of three elements
            // yields three coupons. optJSONObject gives null for an element that is not an object,
            // and that null goes to CouponInfo.parseJson as is.
            for (int i = 0; i < jsonArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(jsonArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.volume == JSONObject.NULL) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adProductInfo.rating == JSONObject.NULL) {
            adProductInfo.rating = "";
        }
        // A new SpikeInfo is assigned even when the nested key is absent. seckillInfo is therefore
        // non-null after this point, and its contents depend on how SpikeInfo.parseJson treats a
        // null argument.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toProductJson(AdProductInfo adProductInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are emitted only when non-null and non-empty. A name parsed as an empty string
        // therefore becomes a missing key on output.
        if (adProductInfo.icon != null
                && !adProductInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.icon);
        }
        if (adProductInfo.name != null
                && !adProductInfo.name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.name);
        }
        if (adProductInfo.price != null
                && !adProductInfo.price.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.price);
        }
        if (adProductInfo.originPrice != null
                && !adProductInfo.originPrice.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.originPrice);
        }
        // couponList is written with no null or empty check, unlike the string fields around it.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.couponList);
        if (adProductInfo.volume != null
                && !adProductInfo.volume.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.volume);
        }
        if (adProductInfo.rating != null
                && !adProductInfo.rating.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.rating);
        }
        // seckillInfo is a nested model, so it goes through putJsonModel rather than putValue.
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adProductInfo.seckillInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast limits this converter to AdProductInfo models.
        parseProductInfo((AdProductInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toProductJson((AdProductInfo) jsonModel, jsonObject);
    }
}
