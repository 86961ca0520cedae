/*
 * Copies the three fields of an AdInfo.AdAggregateInfo, one int and two strings, to and from a
 * JSONObject. parseFields reads each key with the opt getters. toJsonFields writes a key only when
 * its field is non-zero or a non-empty string, so a field that parses to its default is left out
 * again on the way back. parseJson and toJson are the JsonConverter entry points; they cast the
 * model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdAggregateInfoJson implements JsonConverter {

    public static void parseFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was rather than resetting it to a default.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, which is also the value
        // toJsonFields treats as unset.
        adAggregateInfo.aggregateAdType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adAggregateInfo.upperTab = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adAggregateInfo.upperTab == JSONObject.NULL) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adAggregateInfo.hotTagUrl == JSONObject.NULL) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    public static JSONObject toJsonFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        // A null target is replaced by a fresh object, so callers may pass null and use the
        // returned object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel is passed.
        parseFields((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }
}
