/*
 * Converts the integer scene of a JsSceneParams to and from a JSONObject, using a decrypted key.
 * On reading, a missing key falls back to a default that is itself decrypted and parsed as an
 * integer. On writing, scene is always stored. parseJson and toJson cast the model and delegate to
 * the two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.components.core.webview.handler.params.JsSceneParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsSceneParamsConverter implements JsonConverter {


    /**
     * Null json leaves scene as it was. If the decrypted fallback text is not a valid integer, new
     * Integer throws NumberFormatException on every non-null call, even when the key is present.
     */
    public static void fillFromJson(JsSceneParams jsSceneParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // the fallback value is itself stored as an encoded numeric string
        jsSceneParams.scene = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    public static JSONObject toJsonObject(JsSceneParams jsSceneParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written unconditionally, even for 0, so a reparse returns the stored scene rather than
        // the fallback default.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsSceneParams.scene);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((JsSceneParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((JsSceneParams) model, json);
    }
}
