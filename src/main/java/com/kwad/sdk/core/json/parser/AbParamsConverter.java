/*
 * Copies five A/B parameters between an ABParams model and a JSONObject in both directions.
 * Parsing reads each key with optInt or optString, so a missing key yields 0 or an empty string.
 * Serialising writes a key only when its value differs from that default, so defaults come back
 * out as absent keys. The two interface overrides cast the generic JsonModel to ABParams and
 * delegate, so another model type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AbParamsConverter implements JsonConverter {

    public static void parseAbParams(ABParams abParams, JSONObject jsonObject) {
        // A null object returns early and leaves every existing field as it was, rather than
        // resetting it.
        if (jsonObject == null) {
            return;
        }
        abParams.videoBlackAreaClick = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        abParams.videoBlackAreaNewStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        abParams.drawActionBarTimes = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (abParams.drawActionBarTimes == JSONObject.NULL) {
            abParams.drawActionBarTimes = "";
        }
        abParams.showVideoAtH5 = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        abParams.playableStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toAbJson(ABParams abParams, JSONObject jsonObject) {
        // Callers may pass null and use the returned object; otherwise the given object is filled
        // and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero is skipped to match optInt's default on parse: a value of 0 round-trips as a
        // missing key and reads back as 0.
        if (abParams.videoBlackAreaClick != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), abParams.videoBlackAreaClick);
        }
        if (abParams.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), abParams.videoBlackAreaNewStyle);
        }
        // Null and empty strings are both treated as unset and left out.
        if (abParams.drawActionBarTimes != null
                && !abParams.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), abParams.drawActionBarTimes);
        }
        if (abParams.showVideoAtH5 != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), abParams.showVideoAtH5);
        }
        if (abParams.playableStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), abParams.playableStyle);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Casting here ties this converter to ABParams; the static methods carry all the logic.
        parseAbParams((ABParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAbJson((ABParams) jsonModel, jsonObject);
    }
}
