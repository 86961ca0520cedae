package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hq
        implements d_2 {
    public static void a(com.kwad.components.core.webview.b.b.r webViewTemplate, JSONObject templateJsonObject) {
        if (templateJsonObject == null) {
            return;
        }
        webViewTemplate.templateId = templateJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewTemplate.templateId == JSONObject.NULL) {
            webViewTemplate.templateId = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.b.b.r webViewTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if ((webViewTemplate.templateId != null) &&
                (!webViewTemplate.templateId.equals(""))) {
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewTemplate.templateId);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.b.b.r) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.b.b.r) model, jsonObject);
    }
}
