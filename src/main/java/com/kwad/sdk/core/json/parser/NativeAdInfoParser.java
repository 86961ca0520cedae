/*
 * Converts a native-ad info block whose only field is a nested shake-info object kept under one
 * key. Parsing always replaces shakeInfo with a new NativeAdShakeInfo and lets it read the nested
 * JSON, while serializing passes shakeInfo to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonConverter {
    public static void parseNativeAdInfo(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        // With a null source the method returns before creating shakeInfo, leaving the field as it
        // was.
        if (jSONObject == null) {
            return;
        }
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJsonNativeAdInfo(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdInfo.shakeInfo);
        return jSONObject;
    }

    /**
     * The model passed in must be an AdInfo.NativeAdInfo; any other JsonModel fails the cast with
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNativeAdInfo((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonNativeAdInfo((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }
}
