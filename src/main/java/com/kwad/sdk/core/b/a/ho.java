package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ho
        implements JsonConverter {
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
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewState2.Xj);
        }
        if (webViewState2.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewState2.type);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.b.b.q) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.b.b.q) model, jsonObject);
    }
}
