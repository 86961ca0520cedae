/*
 * Converts a FeedSlideConf between the model and a JSONObject for two int fields, maxRange and
 * minRange, keyed by strings from StringDecryptor.decrypt. The static fromJson and toJson do the
 * work, and the JsonConverter overrides cast the generic model and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonConverter {
    public static void fromJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The two ranges are read independently. optInt gives 0 for a missing or non-numeric key,
        // so an absent range reads as 0.
        feedSlideConf.maxRange = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        feedSlideConf.minRange = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A range of 0 is omitted on write and comes back as 0 on read. For example, maxRange 0
        // with minRange 5 serializes to a single key for minRange.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedSlideConf.minRange);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedSlideConf) jsonModel, jSONObject);
    }
}
