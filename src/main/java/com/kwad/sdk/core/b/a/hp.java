package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class hp
        implements d_2 {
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
            t.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), openParams.xL);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 model, JSONObject jsonObject) {
        a((com.kwad.components.ad.reward.j.s.a) model, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.components.ad.reward.j.s.a) model, jsonObject);
    }
}
