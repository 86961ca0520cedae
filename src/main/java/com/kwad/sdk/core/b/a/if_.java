package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class if_ implements d_2 {
    public static void a(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        splashStyleControl.disableShake = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashStyleControl.disableRotate = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashStyleControl.disableSlide = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashStyleControl.disableShake) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableSlide);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((StatusInfo.SplashStyleControl) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((StatusInfo.SplashStyleControl) model, json);
    }
}
