package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ii implements d_2 {
    public static void a(com.kwad.components.core.webview.jshandler.n.b params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (params.packageName == JSONObject.NULL) {
            params.packageName = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.n.b params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.packageName != null && !params.packageName.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.packageName);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.n.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.n.b) model, json);
    }
}
