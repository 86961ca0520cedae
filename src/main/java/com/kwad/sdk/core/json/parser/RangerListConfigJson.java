/*
 * Converts a RangerListConfig to and from a JSONObject: an int type and a list of KeyValueInfo
 * entries, each filled by its own parseJson. Writing skips a zero type but always hands the list
 * to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.data.model.KeyValueInfo;
import com.kwad.sdk.ranger.list.model.RangerListConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerListConfigJson implements JsonConverter {

    public static void parseFields(RangerListConfig rangerListConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rangerListConfig.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The list is replaced before the array is read, so earlier entries are dropped and a
        // missing array leaves it empty rather than null.
        rangerListConfig.keyValues = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                KeyValueInfo keyValueInfo = new KeyValueInfo();
                // A non-object element passes null to KeyValueInfo.parseJson; one entry is still
                // added per array element.
                keyValueInfo.parseJson(optJSONArray.optJSONObject(i));
                rangerListConfig.keyValues.add(keyValueInfo);
            }
        }
    }

    public static JSONObject toJsonFields(RangerListConfig rangerListConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // 0 is the unset value, the same one optInt returns for a missing key.
        if (rangerListConfig.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerListConfig.type);
        }
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerListConfig.keyValues);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RangerListConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RangerListConfig) jsonModel, jSONObject);
    }
}
