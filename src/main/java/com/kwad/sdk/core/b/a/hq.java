package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hq
        implements JsonConverter {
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
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewTemplate.templateId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.b.b.r) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.b.b.r) model, jsonObject);
    }
}
