/*
 * Converts shake settings, an integer acceleration and an enable flag, between the model and JSON.
 * Both fields are read with org.json opt accessors, defaulting to 0 and false, and are written
 * only when they differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonConverter {
    public static void parseNativeAdShakeInfo(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both fields are assigned on every parse with a non-null source, so keys missing from the
        // JSON reset earlier values to 0 and false.
        nativeAdShakeInfo.acceleration = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        nativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonNativeAdShakeInfo(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, acceleration 0 with enableShake true produces an object holding only the
        // flag key.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdShakeInfo.enableShake);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNativeAdShakeInfo((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonNativeAdShakeInfo((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }
}
