/*
 * Converts a WebPageState, an integer state plus visible and ready flags, to and from a
 * JSONObject. fromJson reads the fields with the org.json opt defaults of 0 and false, so an empty
 * object resets all three. toJson emits only non-default values. The JsonConverter overrides cast
 * the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebPageStateParser implements JsonConverter {
    public static void fromJson(com.kwad.components.core.webview.bridge.model.WebPageState pageState, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each opt call is independent, so a malformed value falls back to its default without
        // affecting the other two fields.
        pageState.state = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageState.visible = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageState.ready = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.bridge.model.WebPageState pageState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (pageState.state != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageState.state);
        }
        // The flags are written only when true. For example, visible true and ready false yields a
        // single visible key.
        if (pageState.visible) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageState.visible);
        }
        if (pageState.ready) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageState.ready);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of the wrong class makes the cast throw ClassCastException.
        fromJson((com.kwad.components.core.webview.bridge.model.WebPageState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.bridge.model.WebPageState) jsonModel, json);
    }
}
