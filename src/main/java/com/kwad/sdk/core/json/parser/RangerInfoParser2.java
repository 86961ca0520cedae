/*
 * Converts RangerConfig.RangerNestedConfig to and from a JSONObject: a name, an enabled flag and a
 * list of RangerConfig.HookInfo entries. Reading builds each HookInfo from one array element
 * through that type's own parseJson, so nested parsing is left to HookInfo. Writing hands the
 * whole list to JsonUtils.putValue. parseJson and toJson cast the model and forward to the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.model.RangerConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerInfoParser2 implements JsonConverter {
    public static void readRangerInfo(RangerConfig.RangerNestedConfig rangerNestedConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        rangerNestedConfig.name = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (rangerNestedConfig.name == JSONObject.NULL) {
            rangerNestedConfig.name = "";
        }
        // A missing value reads as false, the optBoolean default.
        rangerNestedConfig.enabled = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The list is replaced on every read with a non-null json, so earlier entries are dropped.
        // It ends up empty rather than null when the array key is absent.
        rangerNestedConfig.hookInfos = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                RangerConfig.HookInfo hookInfo = new RangerConfig.HookInfo();
                // optJSONObject returns null for an element that is not an object. That null still
                // goes to parseJson and the entry is still added, so the list gets one entry per
                // array element.
                hookInfo.parseJson(array.optJSONObject(i));
                rangerNestedConfig.hookInfos.add(hookInfo);
            }
        }
    }

    public static JSONObject writeRangerInfo(RangerConfig.RangerNestedConfig rangerNestedConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rangerNestedConfig.name != null && !rangerNestedConfig.name.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerNestedConfig.name);
        }
        // Only true is written. False is left out and reads back as false.
        if (rangerNestedConfig.enabled) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerNestedConfig.enabled);
        }
        // Unlike the name and the flag, the list is passed on with no null or empty check. How it
        // is stored is up to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerNestedConfig.hookInfos);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readRangerInfo((RangerConfig.RangerNestedConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeRangerInfo((RangerConfig.RangerNestedConfig) jsonModel, json);
    }
}
