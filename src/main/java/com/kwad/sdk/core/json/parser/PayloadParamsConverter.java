/*
 * Converts the single string field of PayloadParams to and from a JSONObject. The static methods
 * are called by the JsonConverter overrides after they cast the generic JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.payload.PayloadParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PayloadParamsConverter implements JsonConverter {
    public static void fromJson(PayloadParams model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the key is absent, so a parse of a non-null object always
        // replaces any previous value in data.
        model.data = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.data == JSONObject.NULL) {
            model.data = "";
        }
    }

    public static JSONObject toJson(PayloadParams model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty data writes nothing. The caller's object, if given, is returned with at
        // most this one key added.
        if (model.data != null && !model.data.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((PayloadParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((PayloadParams) jsonModel, jSONObject);
    }
}
