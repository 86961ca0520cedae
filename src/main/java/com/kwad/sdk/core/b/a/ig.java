package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ig implements d_2 {
    public static void a(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashWebMonitorInfo.event = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.event == JSONObject.NULL) {
            splashWebMonitorInfo.event = "";
        }
        splashWebMonitorInfo.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.url == JSONObject.NULL) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.sceneId == JSONObject.NULL) {
            splashWebMonitorInfo.sceneId = "";
        }
        splashWebMonitorInfo.durationMs = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.timeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashWebMonitorInfo.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashWebMonitorInfo.errorMsg == JSONObject.NULL) {
            splashWebMonitorInfo.errorMsg = "";
        }
    }

    public static JSONObject b(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.sceneId);
        }
        if (splashWebMonitorInfo.durationMs != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.timeType);
        }
        if (splashWebMonitorInfo.errorMsg != null && !splashWebMonitorInfo.errorMsg.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashWebMonitorInfo.errorMsg);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((SplashWebMonitorInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((SplashWebMonitorInfo) model, json);
    }
}
