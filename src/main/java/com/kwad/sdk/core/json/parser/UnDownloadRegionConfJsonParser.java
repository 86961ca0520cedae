/*
 * Maps the three int fields of AdInfo.UnDownloadRegionConf to and from a JSONObject under keys
 * decoded by StringDecryptor.decrypt. fromJson reads each field with optInt, so an absent key sets
 * that field to 0. toJson writes a field only when it is non-zero, which makes 0 the value both
 * sides use for an absent entry. The JsonConverter overrides cast the generic model and delegate
 * to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonConverter {
    /**
     * Every field is overwritten, even when its key is missing; a null json returns before any
     * assignment.
     */
    public static void fromJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            return;
        }
        unDownloadRegionConf.materialJumpType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        unDownloadRegionConf.actionBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        unDownloadRegionConf.describeBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the passed-in json, or a new one when it is null. For example, materialJumpType 2,
     * actionBarType 0 and describeBarType 1 give two entries.
     */
    public static JSONObject toJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int materialJumpType = unDownloadRegionConf.materialJumpType;
        if (materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialJumpType);
        }
        int actionBarType = unDownloadRegionConf.actionBarType;
        if (actionBarType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionBarType);
        }
        int describeBarType = unDownloadRegionConf.describeBarType;
        if (describeBarType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), describeBarType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.UnDownloadRegionConf) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonModel, json);
    }
}
