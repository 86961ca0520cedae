/*
 * Reads and writes the two int fields of AdMatrixInfo.RotateDegreeInfo, rotateDegree and
 * direction, as a JSONObject. The JsonConverter methods cast the model and delegate to the static
 * fillFromJson and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RotateDegreeInfoParser
        implements JsonConverter {

    public static void fillFromJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt turns missing or non-numeric values into 0, so a null json is the only input that
        // leaves earlier values in place.
        rotateDegreeInfo.rotateDegree = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rotateDegreeInfo.direction = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 writes no key. Because optInt reads a missing key as 0, a direction of 0
        // still reads back as 0.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rotateDegreeInfo.direction);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }
}
