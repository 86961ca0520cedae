/*
 * Converts a WebViewCommercialMsg to and from a JSONObject. The message has four string fields,
 * two nested JSONObjects and one double rate. fromJson overwrites every field from the JSON, or
 * leaves the object alone when the JSON is null. toJson writes the strings only when they are
 * non-null and non-empty and the rate only when it is non-zero, but passes both nested objects
 * unconditionally. The JsonConverter overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonConverter {
    public static void fromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key, which is the same value toJson
        // treats as absent.
        webViewCommercialMsg.category = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewCommercialMsg.category == JSONObject.NULL) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewCommercialMsg.tag == JSONObject.NULL) {
            webViewCommercialMsg.tag = "";
        }
        // optJSONObject returns null when the key is missing or holds a non-object value, so msg
        // and extraParam may be null after parsing.
        webViewCommercialMsg.msg = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewCommercialMsg.extraParam = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewCommercialMsg.eventId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewCommercialMsg.eventId == JSONObject.NULL) {
            webViewCommercialMsg.eventId = "";
        }
        // A missing rate reads as NaN, not 0.0, and NaN then passes the non-zero check in toJson.
        webViewCommercialMsg.rate = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webViewCommercialMsg.suffixRatio = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewCommercialMsg.suffixRatio == JSONObject.NULL) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    public static JSONObject toJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String category = webViewCommercialMsg.category;
        // Strings need both checks, because the field may be null when set by other code, while
        // fromJson itself never stores null here.
        if (category != null && !category.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.tag);
        }
        // msg and extraParam have no emptiness check and reach JsonUtils.putValue even when null.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.msg);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.eventId);
        }
        // A rate of exactly 0.0 is treated as unset. For example, 0.5 is written, while 0.0 leaves
        // the key out.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (suffixRatio != null && !suffixRatio.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewCommercialMsg.suffixRatio);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewCommercialMsg) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewCommercialMsg) jsonModel, json);
    }
}
