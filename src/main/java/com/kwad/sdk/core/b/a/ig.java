/*
 * Serializes a SplashWebMonitorInfo record to and from a JSONObject: four strings (event, url,
 * sceneId, errorMsg), two ints (status, timeType) and the long durationMs, each under its own key
 * from StringDecryptor.decrypt. Parsing reads every field with the opt getters, so absent keys
 * become empty strings or zero instead of throwing, and writing omits those same defaults so
 * output stays minimal. The JsonConverter overrides cast the incoming JsonModel and delegate to a
 * and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ig implements JsonConverter {
    public static void a(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        // With no source the method returns before touching any field, so the record keeps
        // whatever it held.
        if (json == null) {
            return;
        }
        splashWebMonitorInfo.event = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.event == JSONObject.NULL) {
            splashWebMonitorInfo.event = "";
        }
        // status and timeType use optInt, giving 0 when the key is missing or its value cannot be
        // read as a number.
        splashWebMonitorInfo.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.url == JSONObject.NULL) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.sceneId == JSONObject.NULL) {
            splashWebMonitorInfo.sceneId = "";
        }
        // durationMs is read with optLong so values beyond the int range are kept whole; a missing
        // key gives 0.
        splashWebMonitorInfo.durationMs = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.timeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.errorMsg == JSONObject.NULL) {
            splashWebMonitorInfo.errorMsg = "";
        }
    }

    public static JSONObject b(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        if (json == null) {
            // Fields are added to the passed object, which may already hold other keys, and that
            // same object is returned.
            json = new JSONObject();
        }
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.sceneId);
        }
        // A duration of exactly 0 ms is omitted, so after a round trip it cannot be told apart
        // from a missing duration.
        if (splashWebMonitorInfo.durationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.timeType);
        }
        if (splashWebMonitorInfo.errorMsg != null && !splashWebMonitorInfo.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.errorMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((SplashWebMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((SplashWebMonitorInfo) model, json);
    }
}
