/*
 * Converts a SplashSlideInfo between its fields and a JSONObject: a fills title, subtitle, style,
 * convertDistance and a nested DownloadTexts, and b writes them back under keys from
 * StringDecryptor.decrypt. The nested object is handled by DownloadTexts' own parseJson and by
 * JsonUtils.putJsonModel rather than here, and the JsonConverter overrides only cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ie implements JsonConverter {
    public static void a(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns a String that is empty when the key is missing, so title and subtitle
        // are not left null by this step.
        splashSlideInfo.title = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashSlideInfo.title == JSONObject.NULL) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (splashSlideInfo.subtitle == JSONObject.NULL) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashSlideInfo.convertDistance = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // downloadTexts is replaced by a new instance on every parse, so earlier nested values are
        // dropped even when the nested key is absent.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject b(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings and zero ints are left out of the output, matching the defaults
        // a() produces when those keys are missing.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSlideInfo.convertDistance);
        }
        // Unlike the scalar fields, downloadTexts is passed to putJsonModel with no check of its
        // own.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashSlideInfo.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.SplashSlideInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.SplashSlideInfo) model, json);
    }
}
