package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ij implements d_2 {
    public static void a(com.kwad.sdk.ranger.b.a.c namedValue, JSONObject json) {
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
        if (namedValue.name != null && !namedValue.name.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), namedValue.name);
        }
        if (namedValue.aHA != null && !namedValue.aHA.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), namedValue.aHA);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.ranger.b.a.c) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.ranger.b.a.c) model, json);
    }
}
