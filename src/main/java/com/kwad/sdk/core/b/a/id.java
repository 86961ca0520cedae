package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class id implements d_2 {
    public static void a(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSkipViewModel.skipSecond = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashSkipViewModel.skipSecond != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSkipViewModel.skipSecond);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((SplashSkipViewModel) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((SplashSkipViewModel) model, json);
    }
}
