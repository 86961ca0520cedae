/*
 * Converts a WebCloseStatus, a boolean interaction flag plus an integer close type, to and from a
 * JSONObject. fromJson reads both fields with the org.json opt defaults of false and 0. toJson
 * writes only a true flag and a non-zero type. The JsonConverter overrides cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonConverter {
    public static void fromJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-boolean value reads as false, the same state toJson expresses by
        // omitting the key.
        webCloseStatus.interactSuccess = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        webCloseStatus.closeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // false is never written, so a reader cannot tell an explicit false from an absent key.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webCloseStatus.closeType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model that is not a WebCloseStatus.
        fromJson((WebCloseStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCloseStatus) jsonModel, json);
    }
}
