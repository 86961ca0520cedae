/*
 * Converts WebViewState to and from a JSONObject: its active and visible flags, action, scene and
 * display types, creative id, payload, sub type, ad style and a nested JsExtraInfo. Parsing uses
 * opt* reads, some with fallbacks parsed from decrypted strings, and hands the nested object to
 * JsExtraInfo.parseJson. Writing emits some fields unconditionally and the others only when they
 * differ from false, 0 or "". The JsonConverter overrides cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.JsExtraInfo;
import com.kwad.sdk.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewStateSerializer implements JsonConverter {
    public static void fillFromJson(final WebViewState webViewState, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewState.active = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]));
        webViewState.actionType = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        webViewState.sceneType = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // The displayType fallback is parsed by Integer.valueOf from a decrypted string, so that
        // string must be a valid int. The same holds for adStyle, and for creativeId with
        // Long.valueOf.
        webViewState.displayType = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]), Integer.valueOf(StringDecryptor.decrypt(new byte[0], new byte[0])));
        // A fresh JsExtraInfo is assigned before parsing, so extraInfo is set even when the nested
        // object is absent.
        final JsExtraInfo extraInfo = new JsExtraInfo();
        webViewState.extraInfo = extraInfo;
        extraInfo.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0])));
        // Boolean.valueOf returns true only for the text "true", ignoring case, so any other
        // fallback string makes visible default to false.
        webViewState.visible = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[0], new byte[0]), Boolean.valueOf(StringDecryptor.decrypt(new byte[0], new byte[0])));
        webViewState.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[0], new byte[0]), Long.valueOf(StringDecryptor.decrypt(new byte[0], new byte[0])));
        webViewState.payload = jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (webViewState.payload == JSONObject.NULL) {
            webViewState.payload = "";
        }
        webViewState.subType = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
        webViewState.adStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]), Integer.valueOf(StringDecryptor.decrypt(new byte[0], new byte[0])));
    }

    public static JSONObject toJson(final WebViewState webViewState, JSONObject putValue) {
        if (putValue == null) {
            putValue = new JSONObject();
        }
        // active is written only when true, and parsing the output restores a missing active as
        // false through optBoolean's default.
        if (webViewState.active) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.active);
        }
        if (webViewState.actionType != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.actionType);
        }
        if (webViewState.sceneType != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.sceneType);
        }
        // displayType, visible, creativeId and adStyle are written unconditionally, so even 0 or
        // false survives a round trip instead of being replaced by the fallbacks in fillFromJson.
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.displayType);
        JsonUtils.putJsonModel(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.extraInfo);
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.visible);
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.creativeId);
        if (webViewState.payload != null && !webViewState.payload.equals("")) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.payload);
        }
        if (webViewState.subType != 0) {
            JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.subType);
        }
        JsonUtils.putValue(putValue, StringDecryptor.decrypt(new byte[0], new byte[0]), webViewState.adStyle);
        return putValue;
    }

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        fillFromJson((WebViewState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((WebViewState) jsonModel, jsonObject);
    }
}
