/*
 * Reads and writes the single int field of an IntValueModel through a JSONObject, using a key from
 * StringDecryptor.decrypt. The JsonConverter overrides cast the JsonModel and call the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.model.IntValueModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class IntValueJsonHolder implements JsonConverter {
    public static void fromJson(IntValueModel intValueModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing key or for a value that can't be turned into an int.
        intValueModel.value = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(IntValueModel intValueModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped. This still round-trips, because a missing key parses back to 0.
        if (intValueModel.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), intValueModel.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((IntValueModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((IntValueModel) jsonModel, jSONObject);
    }
}
