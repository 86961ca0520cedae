/*
 * Reads and writes three native-ad extras: a shake flag and two integer live-display settings,
 * live status and live style. Each value is written only when it is non-default (true or
 * non-zero). Each is read with optBoolean or optInt, which return false or 0 for a missing key, so
 * defaults survive a round trip without being stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonConverter {
    public static void parseNativeAdExtraData(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // showLiveStatus and showLiveStyle are plain ints and no range check is applied to them
        // here.
        nativeAdExtraDataImpl.showLiveStatus = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        nativeAdExtraDataImpl.showLiveStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonNativeAdExtraData(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdExtraDataImpl.enableShake);
        }
        // Zero counts as unset: a status of 0 writes nothing, and parsing that output gives 0
        // again.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAdExtraDataImpl.showLiveStyle);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseNativeAdExtraData((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonNativeAdExtraData((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }
}
