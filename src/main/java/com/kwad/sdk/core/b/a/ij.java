/*
 * Converts the name and aHA strings of ranger c objects to and from a JSONObject under keys from
 * StringDecryptor.decrypt; c is also the element type that ik creates for each array entry.
 * parseJson and toJson cast and forward to a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ij implements JsonConverter {
    public static void a(com.kwad.sdk.ranger.b.a.c namedValue, JSONObject json) {
        // A null object leaves both fields untouched.
        if (json == null) {
            return;
        }
        namedValue.name = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (namedValue.name == JSONObject.NULL) {
            namedValue.name = "";
        }
        namedValue.aHA = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (namedValue.aHA == JSONObject.NULL) {
            namedValue.aHA = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.ranger.b.a.c namedValue, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each string is written only when non-null and non-empty; for example name set and aHA
        // empty gives a one-key object.
        if (namedValue.name != null && !namedValue.name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), namedValue.name);
        }
        if (namedValue.aHA != null && !namedValue.aHA.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), namedValue.aHA);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.ranger.b.a.c) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.ranger.b.a.c) model, json);
    }
}
