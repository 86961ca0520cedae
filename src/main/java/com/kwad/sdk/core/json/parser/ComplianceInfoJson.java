/*
 * Reads and writes the four integer display settings of an AdInfo.ComplianceInfo as JSON.
 * parseFields copies each keyed value from a JSONObject into the model. buildJson writes the
 * non-zero values into a given or new JSONObject. The parseJson and toJson overrides pass a
 * generic JsonModel on to these static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ComplianceInfoJson
        implements JsonConverter {

    public static void parseFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // A null source leaves every field as it was rather than resetting it to zero.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, so an absent setting reads as 0.
        complianceInfo.materialJumpType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        complianceInfo.actionBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        complianceInfo.describeBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        complianceInfo.titleBarTextSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject buildJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are left out, and parsing that output back gives 0 again through optInt, so
        // a round trip keeps every value as long as each key here matches the one read in
        // parseFields.
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), complianceInfo.titleBarTextSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a ComplianceInfo.
        parseFields((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.ComplianceInfo) model, json);
    }
}
