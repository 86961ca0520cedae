/*
 * Reads and writes the two int fields of JsHandlerParams, type and status, as a JSONObject. The
 * JsonConverter overrides cast the model and call the static fillFromJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.action.JsHandlerParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class JsHandlerTypeSerializer implements JsonConverter {
    public static void fillFromJson(final JsHandlerParams jsHandlerParams, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key, which is the same value toJson treats as unset.
        jsHandlerParams.type = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        jsHandlerParams.status = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    /**
     * A null target gets a new JSONObject. Otherwise the fields are added to the caller's object,
     * and that same object is returned.
     */
    public static JSONObject toJson(final JsHandlerParams jsHandlerParams, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        // A field equal to 0 is left out entirely, so params with type 2 and status 0 yield an
        // object holding one field.
        if (jsHandlerParams.type != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), jsHandlerParams.type);
        }
        if (jsHandlerParams.status != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), jsHandlerParams.status);
        }
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((JsHandlerParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((JsHandlerParams) jsonModel, jsonObject);
    }
}
