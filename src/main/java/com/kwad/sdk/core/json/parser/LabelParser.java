/*
 * Moves the text field of LabelParams between the model and a JSONObject. Interface calls cast the
 * model and delegate to the static fromJson and toJson, which other code can call with the
 * concrete type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.params.LabelParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LabelParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((LabelParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LabelParams) jsonModel, jSONObject);
    }

    public static void fromJson(LabelParams labelParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key, so text is replaced by an empty string rather than
        // kept.
        labelParams.text = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (labelParams.text == JSONObject.NULL) {
            labelParams.text = "";
        }
    }

    public static JSONObject toJson(LabelParams labelParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-empty text is written. Both null and "" leave the target without this key.
        if (labelParams.text != null && !labelParams.text.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), labelParams.text);
        }
        return jSONObject;
    }
}
