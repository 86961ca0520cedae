/*
 * Converts an AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject, carrying one boolean,
 * showHeaderBar, under a key produced by StringDecryptor.decrypt. The static fromJson and toJson
 * do the work, and the JsonConverter overrides cast the JsonModel and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonHolder implements JsonConverter {
    public static void fromJson(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfoActivity, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value can't be read as a boolean,
        // so absent input leaves showHeaderBar false.
        middlePageInfoActivity.showHeaderBar = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfoActivity, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. A false value is left out, and fromJson reads a missing key back
        // as false, so a round trip keeps the value.
        if (middlePageInfoActivity.showHeaderBar) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), middlePageInfoActivity.showHeaderBar);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }
}
