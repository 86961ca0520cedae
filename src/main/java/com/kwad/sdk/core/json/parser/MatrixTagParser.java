/*
 * Reads and writes a matrix tag's style id, type and hide flag as JSON. Serializing skips each
 * field that holds its default (0, an empty or null string, false). Parsing falls back to those
 * same defaults through optInt, optString and optBoolean, so a written tag reads back with equal
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonConverter {
    public static void parseMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each field is overwritten even when its key is absent: a missing styleId becomes 0 and a
        // missing isHide becomes false.
        matrixTag.styleId = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        matrixTag.type = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (matrixTag.type == JSONObject.NULL) {
            matrixTag.type = "";
        }
        matrixTag.isHide = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJsonMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTag.styleId);
        }
        // A null type is omitted just like an empty one, so after a round trip it reads back as an
        // empty string rather than null.
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTag.type);
        }
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTag.isHide);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }
}
