/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo to and from a JSONObject, carrying its single
 * templateId string. The JsonConverter methods parseJson and toJson cast the generic JsonModel and
 * delegate to the static fillFromJson and buildJson, which hold all the logic.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser
        implements JsonConverter {

    /**
     * A null json returns at once and leaves the current templateId in place. Otherwise optString
     * replaces it, giving "" when the key is absent.
     */
    public static void fillFromJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        rewardWebTaskCloseInfo.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rewardWebTaskCloseInfo.templateId == JSONObject.NULL) {
            rewardWebTaskCloseInfo.templateId = "";
        }
    }

    /**
     * Writes into the caller's object and returns that same object, or creates one when json is
     * null. A null or empty templateId writes no key, and optString reads that missing key back as
     * "".
     */
    public static JSONObject buildJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardWebTaskCloseInfo.templateId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }
}
