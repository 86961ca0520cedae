/*
 * Maps the skipSecond count of SplashSkipViewModel to and from a JSONObject, keyed by a string
 * from StringDecryptor.decrypt; parseJson and toJson cast and delegate to a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class id implements JsonConverter {
    public static void a(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, so a missing value reads as zero
        // seconds.
        splashSkipViewModel.skipSecond = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example skipSecond 5 is written, while 0 is skipped and so reads back as 0.
        if (splashSkipViewModel.skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSkipViewModel.skipSecond);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((SplashSkipViewModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((SplashSkipViewModel) model, json);
    }
}
