/*
 * Converts a WebViewLoadMsg to and from a JSONObject. The message holds a URL, an integer state
 * and three string fields, where interval and cost time are kept as strings rather than numbers.
 * fromJson overwrites each field from the JSON with the org.json opt defaults of an empty string
 * and 0. toJson writes only non-empty strings and a non-zero state into the given or a new object.
 * The JsonConverter overrides cast the JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonConverter {
    public static void fromJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString converts a non-string value with toString, so a numeric value under this key
        // still ends up as text.
        webViewLoadMsg.url = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewLoadMsg.url == JSONObject.NULL) {
            webViewLoadMsg.url = "";
        }
        // A missing or non-numeric state reads as 0, matching toJson, which omits a zero state.
        webViewLoadMsg.state = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Because interval and cost time are strings, a JSON number such as 120 is stored as the
        // text 120, and toJson writes it back as a string.
        webViewLoadMsg.interval = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewLoadMsg.interval == JSONObject.NULL) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewLoadMsg.failReason == JSONObject.NULL) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewLoadMsg.costTime == JSONObject.NULL) {
            webViewLoadMsg.costTime = "";
        }
    }

    public static JSONObject toJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty URL is omitted, and fromJson turns an absent key back into an empty
        // string, not null.
        String url = webViewLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewLoadMsg.url);
        }
        // State 0 is indistinguishable from a missing state once serialized.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        if (costTime != null && !costTime.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewLoadMsg.costTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewLoadMsg) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewLoadMsg) jsonModel, json);
    }
}
