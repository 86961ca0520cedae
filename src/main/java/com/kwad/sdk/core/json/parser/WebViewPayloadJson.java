/*
 * Converts a WebViewPayload, a payload string with an integer payloadType, to and from JSON
 * through the static parseFields and buildJson helpers. The converter overrides reach these
 * helpers by casting a generic JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewPayloadJson implements JsonConverter {

    public static void parseFields(WebViewPayload webViewPayload, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the key is absent, so payload is not null after this read.
        webViewPayload.payload = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (webViewPayload.payload == JSONObject.NULL) {
            webViewPayload.payload = "";
        }
        // A missing or non-numeric payloadType reads as 0.
        webViewPayload.payloadType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(WebViewPayload webViewPayload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty payloads are both omitted, and both read back as "".
        if (webViewPayload.payload != null && !webViewPayload.payload.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewPayload.payload);
        }
        // A payloadType of 0 is left out, which matches the 0 that optInt returns for a missing
        // key.
        if (webViewPayload.payloadType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewPayload.payloadType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebViewPayload) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((WebViewPayload) model, json);
    }

}
