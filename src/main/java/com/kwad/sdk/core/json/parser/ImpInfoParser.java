/*
 * Maps an ImpInfo request model to and from a JSONObject: long scene and id fields, int size,
 * count and style fields, several strings, and a nested URLPackage parsed through its own
 * parseJson. fromJson overwrites every field from JSON in a fixed order. toJson emits only fields
 * holding a non-default value, except the URLPackage, which is always handed to
 * JsonUtils.putJsonModel. Each key is a string produced by StringDecryptor.decrypt where it is
 * used, and the JsonConverter overrides let generic code drive both directions through a JsonModel
 * reference.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ImpInfoParser implements JsonConverter {
    /**
     * When jsonObject is null the method returns early and ImpInfo keeps its current values. With
     * a non-null object no field is preserved, since the opt getters supply 0 for absent numbers
     * and an empty string for absent strings.
     */
    public static void fromJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Long fields use optLong, so a numeric value stored in JSON as a string or a double is
        // coerced rather than rejected.
        impInfo.pageScene = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.subPageScene = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.sdkExtraData = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (impInfo.sdkExtraData == JSONObject.NULL) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.entryScene = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.adNum = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        impInfo.action = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        impInfo.width = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        impInfo.height = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        impInfo.cpmBidFloor = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.adStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A fresh URLPackage replaces any existing one on each parse, so earlier URL state is
        // discarded even when the nested key is absent. In that case optJSONObject passes null to
        // parseJson.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{},
                new byte[]{})));
        impInfo.promoteId = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (impInfo.promoteId == JSONObject.NULL) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (impInfo.comment == JSONObject.NULL) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (impInfo.backUrl == JSONObject.NULL) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.userCommRateSharing = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.screenOrientation = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        impInfo.extraData = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        if (impInfo.extraData == JSONObject.NULL) {
            impInfo.extraData = "";
        }
    }

    /**
     * Writes into the given object, creating one only when it is null, and returns it so callers
     * can embed the result. Numeric fields are skipped at 0 and strings at null or empty, which
     * matches fromJson's defaults: a posId of 0 is omitted and later read back as 0, while a null
     * comment is omitted and read back as an empty string.
     */
    public static JSONObject toJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.subPageScene);
        }
        // The null test short-circuits before equals, avoiding a NullPointerException, and an
        // empty string is treated the same as an unset one.
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.height);
        }
        // cpmBidFloor is a long compared against 0, so any nonzero value, negative included, is
        // written.
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.adStyle);
        }
        // Unlike the other fields, this one has no guard, so the nested model is passed on even
        // when fromJson left it with no parsed content. How a null urlPackage is handled rests
        // with JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), impInfo.urlPackage);
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.screenOrientation);
        }
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), impInfo.extraData);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException when given any JsonModel other than ImpInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((ImpInfo) jsonModel, jsonObject);
    }

    /**
     * After the cast, overload resolution picks the static toJson taking ImpInfo, so this call
     * does not recurse into itself.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ImpInfo) jsonModel, jsonObject);
    }
}
