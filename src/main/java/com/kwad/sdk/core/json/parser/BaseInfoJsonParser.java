/*
 * Maps an AdBaseInfo's last show time and show count to and from a JSONObject, taking each key
 * from a StringDecryptor.decrypt call. The static methods hold the logic, and the JsonConverter
 * overrides cast a generic JsonModel and forward to them. Zero values are left out when writing
 * and read back as zero, so a round trip keeps them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.ad.record.model.AdBaseInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BaseInfoJsonParser implements JsonConverter {

    public static void parseJson(AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        // A null object returns at once and leaves the model's fields as they were.
        if (jSONObject == null)
            return;
        adBaseInfo.lastShowTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        adBaseInfo.showCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        if (jSONObject == null)
            jSONObject = new JSONObject();
        if (adBaseInfo.lastShowTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), adBaseInfo.lastShowTime);
        if (adBaseInfo.showCount != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), adBaseInfo.showCount);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdBaseInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdBaseInfo)model, json);
    }
}
