/*
 * Converts the single visible flag of a VisibilityHandler.VisibilityInfo to and from JSON. The
 * converter overrides cast a generic model and call the static parseFields and buildJson helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardFlagJson
        implements JsonConverter {

    public static void parseFields(VisibilityHandler.VisibilityInfo flag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key or for a value it cannot read as a boolean.
        flag.visible = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(VisibilityHandler.VisibilityInfo flag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false is left out because reading a missing key back yields false
        // anyway.
        if (flag.visible) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag.visible);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((VisibilityHandler.VisibilityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((VisibilityHandler.VisibilityInfo) model, json);
    }
}
