/*
 * Converts the interactive reward video settings, AdMatrixInfo.RewardVideoInteractInfo, to and
 * from a JSONObject using keys returned by StringDecryptor.decrypt. Five integer fields are read
 * with explicit defaults and are always written, while style and the strings are skipped when zero
 * or empty. The nested styleInfo is handled by its own parseJson on reading and by
 * JsonUtils.putJsonModel on writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardVideoInteractInfoConverter
        implements JsonConverter {

    /**
     * With a null json the model is left untouched, including its existing styleInfo.
     */
    public static void readFromJson(AdMatrixInfo.RewardVideoInteractInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.templateId == JSONObject.NULL) {
            model.templateId = "";
        }
        // defaults are parsed from decrypted numeric strings
        model.showTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Each default is built with new Integer(String) on every call, even when the key is
        // present. A default string that is not a plain integer would throw NumberFormatException
        // here and stop the read partway through.
        model.duration = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        model.rewardTime = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        model.intervalShow = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        model.dayMaxLimit = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // style has no explicit default, so a missing or non-numeric value gives 0.
        model.style = json.optInt(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
        model.successfulMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.successfulMsg == JSONObject.NULL) {
            model.successfulMsg = "";
        }
        model.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.errorMsg == JSONObject.NULL) {
            model.errorMsg = "";
        }

        // A new StyleInfo replaces any earlier one on every non-null read. It receives whatever
        // optJSONObject returns, which is null when the key is missing or its value is not an
        // object.
        model.styleInfo = new AdMatrixInfo.StyleInfo();
        model.styleInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject writeToJson(AdMatrixInfo.RewardVideoInteractInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.templateId != null && !model.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.templateId);
        }
        // These five fields are written even when zero, because on reading a missing key falls
        // back to the parsed default. Omitting a zero here would make it read back as that default
        // instead of 0.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.showTime);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.duration);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.rewardTime);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.intervalShow);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.dayMaxLimit);
        if (model.style != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.style);
        }
        if (model.successfulMsg != null && !model.successfulMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.successfulMsg);
        }
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.errorMsg);
        }

        // styleInfo is handed to putJsonModel without a null check; what gets stored for it is
        // decided there.
        JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.styleInfo);

        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFromJson((AdMatrixInfo.RewardVideoInteractInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeToJson((AdMatrixInfo.RewardVideoInteractInfo) object, jsonObject);
    }
}
