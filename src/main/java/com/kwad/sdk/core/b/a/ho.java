package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ho
        implements d_2 {
    public static void a(com.kwad.components.core.webview.b.b.q webViewState2, JSONObject webViewStateJsonObject) {
        if (webViewStateJsonObject == null) {
            return;
        }
        webViewState2.Xj = webViewStateJsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewState2.type = webViewStateJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(com.kwad.components.core.webview.b.b.q webViewState2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webViewState2.Xj) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewState2.Xj);
        }
        if (webViewState2.type != 0) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewState2.type);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.b.b.q) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.b.b.q) model, jsonObject);
    }
}
