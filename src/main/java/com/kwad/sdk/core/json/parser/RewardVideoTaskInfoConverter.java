/*
 * Converts AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject, using keys from
 * StringDecryptor.decrypt. Its four integer fields use parsed defaults on reading and are always
 * written. templateId is the only field omitted when empty, and it reads back as "" in that case.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardVideoTaskInfoConverter
        implements JsonConverter {

    /**
     * Returns early on a null json. Otherwise it overwrites all five fields, and each default
     * string is parsed with new Integer before optInt runs, so a non-numeric default would throw
     * NumberFormatException.
     */
    public static void readFromJson(AdMatrixInfo.RewardVideoTaskInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.templateId == JSONObject.NULL) {
            model.templateId = "";
        }
        model.showTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        model.duration = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        model.taskType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        model.thresholdTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject writeToJson(AdMatrixInfo.RewardVideoTaskInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.templateId != null && !model.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.templateId);
        }
        // Written unconditionally so that a zero survives a later read, instead of turning into
        // the parsed default as it would if the key were absent.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.showTime);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.duration);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.taskType);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.thresholdTime);

        return json;
    }

    /**
     * Casts to RewardVideoTaskInfo, throwing ClassCastException for any other JsonModel, then
     * fills the object in place.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFromJson((AdMatrixInfo.RewardVideoTaskInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeToJson((AdMatrixInfo.RewardVideoTaskInfo) object, jsonObject);
    }
}
