package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fe implements d_2 {
    public static void a(com.kwad.components.core.webview.jshandler.aq.a model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.totalWatchingDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.watchingUserCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.displayWatchingUserCount = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.displayWatchingUserCount == JSONObject.NULL) {
            model.displayWatchingUserCount = "";
        }
        model.liveDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.likeUserCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.displayLikeUserCount = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.displayLikeUserCount == JSONObject.NULL) {
            model.displayLikeUserCount = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.aq.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.status);
        }
        if (model.totalWatchingDuration != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.totalWatchingDuration);
        }
        if (model.watchingUserCount != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.watchingUserCount);
        }
        if (model.displayWatchingUserCount != null && !model.displayWatchingUserCount.equals("")) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.displayWatchingUserCount);
        }
        if (model.liveDuration != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.liveDuration);
        }
        if (model.likeUserCount != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.likeUserCount);
        }
        if (model.displayLikeUserCount != null && !model.displayLikeUserCount.equals("")) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.displayLikeUserCount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.aq.a) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.aq.a) model, json);
    }
}
