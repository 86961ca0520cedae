/*
 * Carries the three disable flags of StatusInfo.SplashStyleControl (shake, rotate, slide) between
 * the object and a JSONObject, each under a key from StringDecryptor.decrypt, with parseJson and
 * toJson casting and forwarding to a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class if_ implements JsonConverter {
    public static void a(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for a missing or non-boolean entry, so unspecified flags read
        // as false.
        splashStyleControl.disableShake = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashStyleControl.disableRotate = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashStyleControl.disableSlide = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        // Reuses and returns the caller's object when given one, else builds a new one.
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written; for example a control with only disableSlide true produces
        // a single entry, and parsing that back sets the other two to false.
        if (splashStyleControl.disableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashStyleControl.disableSlide);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((StatusInfo.SplashStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((StatusInfo.SplashStyleControl) model, json);
    }
}
