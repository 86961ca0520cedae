package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fg implements d_2 {
    public static void a(com.kwad.sdk.core.webview.d.b.c model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.azm = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.US = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.US == JSONObject.NULL) {
            model.US = "";
        }
        com.kwad.sdk.core.webview.d.b.b nested = new com.kwad.sdk.core.webview.d.b.b();
        model.azn = nested;
        nested.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject b(com.kwad.sdk.core.webview.d.b.c model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.azm != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.azm);
        }
        if (model.US != null && !model.US.equals("")) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.US);
        }
        t.a(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.azn);
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.c) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.c) model, json);
    }
}
