/*
 * Converts a PerTypeDailyCounter, which holds a click count as well as a last show time and show
 * count, to and from a JSONObject using decrypted keys. Missing keys read as 0 and zero fields are
 * not written, so default values round-trip. The JsonConverter overrides cast the model and
 * delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.PerTypeDailyCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialSubInfoJsonParser implements JsonConverter {

    public static void parseJson(PerTypeDailyCounter perTypeDailyCounter, JSONObject jSONObject) {
        // Null input returns early and keeps the counter's current values.
        if (jSONObject == null)
            return;
        perTypeDailyCounter.lastShowTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        perTypeDailyCounter.showCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        perTypeDailyCounter.clickCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(PerTypeDailyCounter perTypeDailyCounter, JSONObject jSONObject) {
        // The caller's object is filled and returned as is, while null gets a new JSONObject.
        if (jSONObject == null)
            jSONObject = new JSONObject();
        if (perTypeDailyCounter.lastShowTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), perTypeDailyCounter.lastShowTime);
        if (perTypeDailyCounter.showCount != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), perTypeDailyCounter.showCount);
        // With clickCount 0 and showCount 4, only the show count key is written, and parsing gives
        // clickCount 0 back.
        if (perTypeDailyCounter.clickCount != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), perTypeDailyCounter.clickCount);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((PerTypeDailyCounter)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((PerTypeDailyCounter)model, json);
    }
}
