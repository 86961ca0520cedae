/*
 * Converts the model taken by a and b to and from a JSONObject, including one nested model in azn,
 * which is parsed and serialized by its own methods rather than by this class. parseJson and
 * toJson cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fg implements JsonConverter {
    public static void a(com.kwad.sdk.core.webview.d.b.c model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.azm = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.US = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.US == JSONObject.NULL) {
            model.US = "";
        }
        // A new nested object is made on every non-null parse, replacing any earlier azn.
        // optJSONObject returns null when the key is missing or is not an object, and that null is
        // passed to the nested parseJson.
        com.kwad.sdk.core.webview.d.b.b nested = new com.kwad.sdk.core.webview.d.b.b();
        model.azn = nested;
        nested.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject b(com.kwad.sdk.core.webview.d.b.c model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.azm != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.azm);
        }
        if (model.US != null && !model.US.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.US);
        }
        // azn is written through putJsonModel with no zero or empty check, unlike azm and US.
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.azn);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.c) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.c) model, json);
    }
}
