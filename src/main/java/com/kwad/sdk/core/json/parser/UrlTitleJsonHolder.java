/*
 * Converts a UrlTitleModel's url and title strings to and from a JSONObject, with keys from
 * StringDecryptor.decrypt. A missing string reads as empty, and an empty or null string is not
 * written, so the two sides agree on a round trip except that null becomes an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.model.UrlTitleModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class UrlTitleJsonHolder implements JsonConverter {
    public static void fromJson(UrlTitleModel urlTitleModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, and title below is read the same
        // way.
        urlTitleModel.url = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (urlTitleModel.url == JSONObject.NULL) {
            urlTitleModel.url = "";
        }
        urlTitleModel.title = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (urlTitleModel.title == JSONObject.NULL) {
            urlTitleModel.title = "";
        }
    }

    /**
     * Adds to the caller's object when one is passed and returns it, otherwise builds a new one.
     * Keys for skipped fields are not touched.
     */
    public static JSONObject toJson(UrlTitleModel urlTitleModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-null and non-empty. A url with an empty title gives
        // a one-key object.
        if (urlTitleModel.url != null && !urlTitleModel.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlTitleModel.url);
        }
        if (urlTitleModel.title != null && !urlTitleModel.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlTitleModel.title);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((UrlTitleModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((UrlTitleModel) jsonModel, jSONObject);
    }
}
