/*
 * Converts LocalSplashAd state, a last-show time and a show counter, between the model and a
 * JSONObject. parseFields reads both values into an existing model. toJson writes only the
 * non-zero ones into a given or new object. The two JsonConverter overrides cast a generic
 * JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashAd;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LocalSplashAdJsonParser implements JsonConverter {
    /**
     * A null JSON object returns early and leaves the model unchanged; a missing or non-numeric
     * key reads as 0 through optLong and optInt.
     */
    public static void parseFields(LocalSplashAd localSplashAd, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        localSplashAd.lastShowTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        localSplashAd.showCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Zero values are skipped, and the round trip still holds: showCount 0 is omitted, and parsing
     * the result gives 0 again.
     */
    public static JSONObject toJson(LocalSplashAd localSplashAd, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = localSplashAd.lastShowTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), j);
        }
        int i = localSplashAd.showCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model passed is not a LocalSplashAd.
        parseFields((LocalSplashAd) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LocalSplashAd) jsonModel, jSONObject);
    }
}
