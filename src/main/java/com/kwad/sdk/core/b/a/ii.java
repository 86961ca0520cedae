/*
 * Moves the packageName of the n.b parameters between the object and a JSONObject, using one key
 * from StringDecryptor.decrypt; parseJson and toJson cast and delegate to a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ii implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.n.b params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string when the key is absent, so packageName is not null after
        // parsing a non-null object.
        params.packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (params.packageName == JSONObject.NULL) {
            params.packageName = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.n.b params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty or null packageName adds no key, leaving the returned object unchanged if one
        // was passed in.
        if (params.packageName != null && !params.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.n.b) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.n.b) model, json);
    }
}
