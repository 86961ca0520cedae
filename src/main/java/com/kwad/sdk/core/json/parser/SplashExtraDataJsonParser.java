/*
 * Converts the shake, rotate and slide disable flags of SplashExtraDataImpl between the model and
 * JSON. parseFields reads each flag. toJson writes only the flags set to true into a given or new
 * object. The overrides cast a JsonModel so the converter works through the JsonConverter
 * interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashExtraDataJsonParser implements JsonConverter {
    public static void parseFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false for a missing key and for a value it cannot read as a boolean.
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true flags are emitted. With disableShake true and the other two false, the output
        // holds a single key, and parsing it back restores false for the two that are absent.
        boolean z = splashExtraDataImpl.disableShake;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z);
        }
        boolean z2 = splashExtraDataImpl.disableRotate;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z2);
        }
        boolean z3 = splashExtraDataImpl.disableSlide;
        if (z3) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), z3);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }
}
