/*
 * Converts a merchant live-reservation card between its model and JSON: title, head image URL,
 * booked-user count, start time string, two display flags, a list of booked users' URL strings and
 * a nested play-end card. Scalars follow the opt-default pattern, omitted on write when 0, false
 * or empty and restored to those values on read. The list and the nested card are handled
 * differently: parsing always creates them fresh, and serializing always writes them regardless of
 * content.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationParser implements JsonConverter {
    public static void parseMerchantLiveReservation(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (merchantLiveReservationInfo.title == JSONObject.NULL) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (merchantLiveReservationInfo.userHeadUrl == JSONObject.NULL) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // liveStartTime is kept as a string exactly as received; no time parsing happens here.
        merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (merchantLiveReservationInfo.liveStartTime == JSONObject.NULL) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The list is created before the array is checked, so after parsing bookUserUrlList is
        // never null; a missing or non-array key leaves it empty.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray != null) {
            // Elements are appended in array order, so a two-element array yields a list of size 2
            // with element 0 first.
            for (int i = 0; i < optJSONArray.length(); i++) {
                merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A new play-end card object replaces any previous one, and its own parseJson reads the
        // nested object fetched by optJSONObject.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJsonMerchantLiveReservation(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // String fields are skipped when null or empty; both cases parse back as an empty string.
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the scalar fields, the list is written with no emptiness check, so an empty list
        // still goes through JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.displayBookCount);
        }
        // The nested card goes through JsonUtils.putJsonModel, which serializes it under its key.
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), merchantLiveReservationInfo.playEndCard);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMerchantLiveReservation((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMerchantLiveReservation((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }
}
