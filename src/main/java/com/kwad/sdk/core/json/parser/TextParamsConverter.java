/*
 * Converts the single string field of TextParams to and from a JSONObject. The JsonConverter
 * overrides cast the generic model and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.display.TextParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class TextParamsConverter implements JsonConverter {
    /**
     * The model must be non-null; a null object returns before touching it.
     */
    public static void fromJson(TextParams model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.text = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.text == JSONObject.NULL) {
            model.text = "";
        }
    }

    public static JSONObject toJson(TextParams model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes first so equals is never called on null. Both null and "" are left
        // out and read back as "".
        if (model.text != null && !model.text.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TextParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TextParams) jsonModel, jSONObject);
    }
}
