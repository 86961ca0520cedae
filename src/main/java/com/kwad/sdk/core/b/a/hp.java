package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hp
        implements JsonConverter {
    public static void a(com.kwad.components.ad.reward.j.s.a openParams, JSONObject rewardStateJsonObject) {
        if (rewardStateJsonObject == null) {
            return;
        }
        openParams.xL = rewardStateJsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(com.kwad.components.ad.reward.j.s.a openParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (openParams.xL) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), openParams.xL);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.components.ad.reward.j.s.a) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.components.ad.reward.j.s.a) model, jsonObject);
    }
}
