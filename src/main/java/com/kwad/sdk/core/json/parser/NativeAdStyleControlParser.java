/*
 * Converts a native-ad style control, holding only a shake-enable flag, to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonConverter {
    public static void parseNativeAdStyleControl(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is absent, so a missing key turns the flag off
        // rather than keeping a previous true.
        nativeAdStyleControl.enableShake = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonNativeAdStyleControl(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written; false is left out because parsing without the key already gives
        // false, so the round trip stays exact.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdStyleControl.enableShake);
        }
        return jSONObject;
    }

    /**
     * The interface entry point casts to StatusInfo.NativeAdStyleControl and forwards; a different
     * model type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNativeAdStyleControl((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonNativeAdStyleControl((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }
}
