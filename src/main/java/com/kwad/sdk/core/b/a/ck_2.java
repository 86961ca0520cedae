/*
 * Converts a DetailWebCardInfo model to and from a JSONObject, building every key name at run time
 * with StringDecryptor.decrypt rather than from a literal. The JsonConverter methods parseJson and
 * toJson only cast the generic model and pass it to the static a and b, so callers holding the
 * concrete type can call a and b directly. The method a reads every field from JSON, and b writes
 * the fields back while leaving out default values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ck_2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type fails here with ClassCastException before any field is
        // touched.
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    /**
     * Fills the model in place, and a null JSONObject leaves every field as it was. When a key is
     * missing, optInt and optLong return 0 and optString returns an empty string, so JSON that
     * holds only the style key sets style and resets the other seven fields to 0 or empty.
     */
    public static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        detailWebCardInfo.style = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        detailWebCardInfo.cardUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (detailWebCardInfo.cardUrl == JSONObject.NULL) {
            detailWebCardInfo.cardUrl = "";
        }

        detailWebCardInfo.cardData = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (detailWebCardInfo.cardData == JSONObject.NULL) {
            detailWebCardInfo.cardData = "";
        }

        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        detailWebCardInfo.cardType = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the given JSONObject, or into a new one when it is null, and returns that
     * object. Numbers are written only when nonzero and strings only when non-null and non-empty.
     * For example, style 2 with maxTimeOut 0 yields only the style key, and passing that output
     * back through a restores maxTimeOut as 0.
     */
    public static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.style);
        }

        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.maxTimeOut);
        }

        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.typeLandscape);
        }

        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.typePortrait);
        }

        if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.cardUrl);
        }

        if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.cardData);
        }

        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.cardShowTime);
        }

        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detailWebCardInfo.cardType);
        }

        return jSONObject;
    }
}
