/*
 * Copies seven counter and display-text fields between a JSONObject and the model taken by the
 * static a and b methods. a reads them with optInt, optLong and optString, and b writes back only
 * non-zero numbers and non-empty strings. parseJson and toJson fulfil JsonConverter by casting the
 * JsonModel and delegating. Each key comes from a StringDecryptor call made at the point of use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fe implements JsonConverter {
    /**
     * A null json returns with the model untouched. Otherwise every field is overwritten: a
     * missing key gives 0 from optInt and optLong, and the empty string from optString.
     */
    public static void a(com.kwad.components.core.webview.jshandler.aq.a model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.totalWatchingDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.watchingUserCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.displayWatchingUserCount = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Defaults a value identical to JSONObject.NULL to the empty string, which b then treats
        // as absent.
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

    /**
     * Fills the given object, or a new one when json is null, and returns it. Zero numbers and
     * null or empty strings are skipped, so a value of 0 is dropped and read back by a as 0. A
     * skipped key keeps any value the given object already had.
     */
    public static JSONObject b(com.kwad.components.core.webview.jshandler.aq.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.status);
        }
        if (model.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.totalWatchingDuration);
        }
        if (model.watchingUserCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.watchingUserCount);
        }
        // The null check comes first because calling equals on a null string would throw.
        if (model.displayWatchingUserCount != null && !model.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.displayWatchingUserCount);
        }
        if (model.liveDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.liveDuration);
        }
        if (model.likeUserCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.likeUserCount);
        }
        if (model.displayLikeUserCount != null && !model.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.displayLikeUserCount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.aq.a) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.aq.a) model, json);
    }
}
