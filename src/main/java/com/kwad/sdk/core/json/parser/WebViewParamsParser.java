/*
 * Copies the url and packageName of a WebViewParams to and from an org.json JSONObject.
 * fillFromJson reads both fields, and toJson writes only the non-empty ones, using keys from
 * StringDecryptor.decrypt that must match on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonConverter {
    /**
     * A null json leaves params unchanged; otherwise both fields are overwritten, and a missing
     * key sets its field to "".
     */
    public static void fillFromJson(WebViewParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (params.url == JSONObject.NULL) {
            params.url = "";
        }
        params.packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (params.packageName == JSONObject.NULL) {
            params.packageName = "";
        }
    }

    /**
     * Null or empty strings are skipped because reading a missing key gives "" again. A null json
     * yields a new object; otherwise the caller's object is filled and returned.
     */
    public static JSONObject toJson(WebViewParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.url != null && !params.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.url);
        }
        if (params.packageName != null && !params.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((WebViewParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewParams) model, json);
    }
}
