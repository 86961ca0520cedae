package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hn
        implements JsonConverter {
    public static void a(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject shakeInfoJsonObject) {
        if (shakeInfoJsonObject == null) {
            return;
        }
        shakeInfo.title = shakeInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shakeInfo.title == JSONObject.NULL) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = shakeInfoJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shakeInfo.subtitle == JSONObject.NULL) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = shakeInfoJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        shakeInfo.clickDisabled = shakeInfoJsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        shakeInfo.componentIndex = shakeInfoJsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if ((shakeInfo.title != null) &&
                (!shakeInfo.title.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shakeInfo.title);
        }
        if ((shakeInfo.subtitle != null) &&
                (!shakeInfo.subtitle.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shakeInfo.componentIndex);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((AdMatrixInfo.ShakeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((AdMatrixInfo.ShakeInfo) model, jsonObject);
    }
}
