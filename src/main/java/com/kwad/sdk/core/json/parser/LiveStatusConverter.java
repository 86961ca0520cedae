/*
 * Converts LiveStatusParams, two int fields, to and from a JSONObject. The JsonConverter overrides
 * cast the generic model and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatusParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LiveStatusConverter implements JsonConverter {
    /**
     * A null object returns at once. Otherwise both fields are overwritten, with 0 for any key
     * that is missing.
     */
    public static void fromJson(LiveStatusParams model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.showLiveStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.showLiveStyle = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(LiveStatusParams model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is the omitted value for both fields, matching the optInt default. So
        // showLiveStatus 0 and showLiveStyle 3 write one key and parse back the same.
        if (model.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.showLiveStatus);
        }
        if (model.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((LiveStatusParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LiveStatusParams) jsonModel, jSONObject);
    }
}
