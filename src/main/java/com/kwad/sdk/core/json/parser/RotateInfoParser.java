/*
 * Converts AdMatrixInfo.RotateInfo to and from JSON. It holds two strings, title and subTitle, and
 * four nested models: one DownloadTexts and three RotateDegreeInfo values in x, y and z. The
 * strings follow the same null-or-empty rules as the flat parsers. Each nested model is created
 * fresh, filled by its own parseJson from the matching sub-object, and written back through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RotateInfoParser
        implements JsonConverter {

    /**
     * A null json returns before anything is touched, so the existing strings and nested models
     * are kept.
     */
    public static void fillFromJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        rotateInfo.title = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rotateInfo.title == JSONObject.NULL) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rotateInfo.subTitle == JSONObject.NULL) {
            rotateInfo.subTitle = "";
        }
        // A new instance is made on every call, even when the sub-object is missing and
        // optJSONObject passes null to parseJson. Nested models the caller held before are
        // therefore replaced, not updated.
        rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts
                .parseJson(json.optJSONObject(StringDecryptor
                        .decrypt(new byte[]{}, new byte[]{})));
        rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * The string fields are skipped when null or empty, but the four nested models go to
     * putJsonModel with no check here. How a null or empty model is written depends on JsonUtils.
     */
    public static JSONObject buildJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.subTitle);
        }
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.x);
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.y);
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateInfo.z);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }
}
