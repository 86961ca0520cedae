/*
 * Converts an ActivityInfo to and from a JSONObject through its two integer fields, actTypeId and
 * sceneTypeId. The JsonConverter overrides cast the generic model and hand off to the static
 * fromJson and toJson, which callers holding an ActivityInfo can also call directly. Each key
 * comes from a StringDecryptor.decrypt call, so the reader and the writer must produce matching
 * keys for a value to round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other JsonModel type fails this cast with ClassCastException.
        fromJson((ActivityInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ActivityInfo) jsonModel, jSONObject);
    }

    public static void fromJson(ActivityInfo activityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so an absent field and a zero
        // field read the same.
        activityInfo.actTypeId = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        activityInfo.sceneTypeId = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(ActivityInfo activityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped on write, and reading an absent key gives 0, so a value of 0 still
        // round-trips unchanged.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activityInfo.sceneTypeId);
        }
        return jSONObject;
    }
}
