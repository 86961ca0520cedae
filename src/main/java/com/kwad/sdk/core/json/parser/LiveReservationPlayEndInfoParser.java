/*
 * Serializes the two button titles of LiveReservationPlayEndInfo, detailBtnTitle and
 * reservationBtnTitle. The JsonConverter overrides cast and forward to the static fromJson and
 * toJson. Unlike the converters that drop empty values, this one reads each title with its own
 * fallback and writes both titles unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }

    public static void fromJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback passed to optString applies only when the key is absent, so a title that is
        // present but empty stays empty instead of taking the fallback.
        liveReservationPlayEndInfo.detailBtnTitle = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        liveReservationPlayEndInfo.reservationBtnTitle = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both titles are written with no null or empty check, so whatever the model holds,
        // including an empty string, is passed to putValue.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), liveReservationPlayEndInfo.reservationBtnTitle);
        return jSONObject;
    }
}
