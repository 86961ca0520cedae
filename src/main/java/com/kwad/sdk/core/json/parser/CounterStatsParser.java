/*
 * Maps the impression, click and close counters of a CounterStats object to and from JSON
 * integers. The interface methods cast and delegate to static helpers, so callers with a typed
 * CounterStats can skip the cast. Zero counters are left out of the output and read back as zero,
 * which keeps sparse JSON consistent with the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.CounterStats;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CounterStatsParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((CounterStats) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CounterStats) jsonModel, jSONObject);
    }

    public static void fromJson(CounterStats counterStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each counter is read on its own. A missing or non-numeric value sets that counter to 0
        // rather than keeping its previous value.
        counterStats.impressionCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        counterStats.clickCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        counterStats.closeCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(CounterStats counterStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: impressionCount 5, clickCount 0 and closeCount 2 write two keys, and reading
        // that JSON sets clickCount back to 0.
        if (counterStats.impressionCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counterStats.impressionCount);
        }
        if (counterStats.clickCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counterStats.clickCount);
        }
        if (counterStats.closeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counterStats.closeCount);
        }
        return jSONObject;
    }
}
