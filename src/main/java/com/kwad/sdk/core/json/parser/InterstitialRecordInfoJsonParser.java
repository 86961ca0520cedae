/*
 * Stores an InterstitialRecordInfo's record time and count in a JSONObject and restores them under
 * decrypted keys, and the JsonConverter overrides cast the generic model and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.record.InterstitialRecordInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialRecordInfoJsonParser implements JsonConverter {

    public static void parseJson(InterstitialRecordInfo interstitialRecordInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            return;
        // A missing time or count key reads as 0 through optLong and optInt.
        interstitialRecordInfo.recordTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialRecordInfo.count = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(InterstitialRecordInfo interstitialRecordInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            jSONObject = new JSONObject();
        // Zero fields are omitted, so recordTime 0 with count 2 writes only the count, and parsing
        // that object returns recordTime 0 again.
        if (interstitialRecordInfo.recordTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialRecordInfo.recordTime);
        if (interstitialRecordInfo.count != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialRecordInfo.count);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        parseJson((InterstitialRecordInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((InterstitialRecordInfo)model, json);
    }
}
