/*
 * Reads and writes the nQ int and Xm boolean of the webview model u against a JSONObject, with
 * every key taken from StringDecryptor.decrypt; the JsonConverter overrides cast the JsonModel and
 * hand off to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ic implements JsonConverter {
    public static void a(com.kwad.components.core.webview.b.b.u model, JSONObject json) {
        // A null source returns early, leaving nQ and Xm as they were.
        if (json == null) {
            return;
        }
        model.nQ = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.Xm = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(com.kwad.components.core.webview.b.b.u model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Default values are omitted: nQ 0 or Xm false write nothing, and a() reading the missing
        // key gets 0 or false back from optInt and optBoolean.
        if (model.nQ != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.nQ);
        }
        if (model.Xm) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.Xm);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.b.b.u) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.b.b.u) model, json);
    }
}
