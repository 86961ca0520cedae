/*
 * Maps a matrix template's URL, version name, numeric version code and MD5 string to and from
 * JSON. Parsing reads every field with org.json's opt accessors, so absent keys give empty strings
 * and 0 instead of errors. Serializing writes only fields that differ from those defaults, which
 * keeps the output small and still round-trips to the same values. A null target object is
 * replaced by a new one; otherwise fields are added to the caller's object and that same object is
 * returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {
    public static void parseMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (matrixTemplate.templateUrl == JSONObject.NULL) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (matrixTemplate.templateVersion == JSONObject.NULL) {
            matrixTemplate.templateVersion = "";
        }
        // optLong keeps the version code as a 64-bit value; a missing key yields 0, the same value
        // that toJsonMatrixTemplate leaves out.
        matrixTemplate.templateVersionCode = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        matrixTemplate.templateMd5 = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (matrixTemplate.templateMd5 == JSONObject.NULL) {
            matrixTemplate.templateMd5 = "";
        }
    }

    public static JSONObject toJsonMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        // Reusing a caller-supplied object lets these fields be added alongside others already in
        // it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTemplate.templateUrl != null && !matrixTemplate.templateUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTemplate.templateUrl);
        }
        if (matrixTemplate.templateVersion != null && !matrixTemplate.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTemplate.templateVersion);
        }
        // A version code of 0 is treated as unset: templateVersionCode 0 produces no key and
        // parses back as 0.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTemplate.templateVersionCode);
        }
        if (matrixTemplate.templateMd5 != null && !matrixTemplate.templateMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matrixTemplate.templateMd5);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }
}
