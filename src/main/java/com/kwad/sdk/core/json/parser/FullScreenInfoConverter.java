/*
 * Converts AdMatrixInfo.FullScreenInfo, which here carries only a nested AdInteractionInfo.
 * Reading hands the nested JSON object to that model's own parseJson, and writing puts it back
 * with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonConverter {
    public static void fromJson(AdMatrixInfo.FullScreenInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdInteractionInfo replaces any earlier one on every non-null parse, even when the
        // nested object is absent and optJSONObject returns null.
        model.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        model.interactionInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(AdMatrixInfo.FullScreenInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the other converters, no default check guards this write; the model is passed to
        // putModel as it is.
        JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }
}
