package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ic implements d_2 {
    public static void a(com.kwad.components.core.webview.b.b.u model, JSONObject json) {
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
        if (model.nQ != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.nQ);
        }
        if (model.Xm) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.Xm);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.b.b.u) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.b.b.u) model, json);
    }
}
