/*
 * Converts a DailyCounter's last show time and show count to and from JSONObject fields named by
 * decrypted keys, and the JsonConverter overrides cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialBaseInfoJsonParser implements JsonConverter {

    public static void parseJson(DailyCounter dailyCounter, JSONObject jSONObject) {
        if (jSONObject == null)
            return;
        // optLong and optInt give 0 for a missing key, so an empty object resets both counters to
        // zero.
        dailyCounter.lastShowTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        dailyCounter.showCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(DailyCounter dailyCounter, JSONObject jSONObject) {
        if (jSONObject == null)
            jSONObject = new JSONObject();
        // Fields equal to zero are skipped, so a counter with showCount 0 and lastShowTime 5
        // writes only the time key.
        if (dailyCounter.lastShowTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), dailyCounter.lastShowTime);
        if (dailyCounter.showCount != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), dailyCounter.showCount);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((DailyCounter)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DailyCounter)model, json);
    }
}
