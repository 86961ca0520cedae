/*
 * Maps a RangerConfig to and from a JSONObject. It covers two long times, a double ratio and three
 * lists: string tags, RangerConfigItem entries and RangerChildConfig children. parseFields
 * rebuilds each list from its JSON array and hands every nested object to that element's own
 * parseJson. toJsonFields writes the scalars only when they are non-zero, but passes all three
 * lists to JsonUtils.putValue unconditionally. The JsonConverter methods cast the model and
 * delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.RangerConfig;
import com.kwad.sdk.ranger.child.RangerChildConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerConfigJson implements JsonConverter {

    public static void parseFields(RangerConfig rangerConfig, JSONObject jSONObject) {
        // Returning here leaves the three lists as they were, possibly null; past this point each
        // one is replaced with a new, possibly empty list.
        if (jSONObject == null) {
            return;
        }
        rangerConfig.startTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rangerConfig.tags = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or nested value in this array throws
                // ClassCastException; an absent array leaves tags empty.
                rangerConfig.tags.add((String) optJSONArray.opt(i));
            }
        }
        rangerConfig.items = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                RangerConfig.RangerConfigItem item = new RangerConfig.RangerConfigItem();
                // optJSONObject gives null for an element that is not an object; the item is still
                // created and added, so items holds one entry per array element, in array order.
                item.parseJson(optJSONArray2.optJSONObject(i2));
                rangerConfig.items.add(item);
            }
        }
        rangerConfig.endTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optDouble yields NaN, not 0, when the key is missing or not numeric.
        rangerConfig.ratio = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rangerConfig.children = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                RangerChildConfig child = new RangerChildConfig();
                child.parseJson(optJSONArray3.optJSONObject(i3));
                rangerConfig.children.add(child);
            }
        }
    }

    public static JSONObject toJsonFields(RangerConfig rangerConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero stands for unset here, matching what optLong returns for a missing key.
        if (rangerConfig.startTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.startTime);
        }
        // The lists get no null or emptiness check, unlike the scalar fields, so they are handed
        // to putValue even when empty.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.tags);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.items);
        if (rangerConfig.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.endTime);
        }
        if (rangerConfig.ratio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.ratio);
        }
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rangerConfig.children);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RangerConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RangerConfig) jsonModel, jSONObject);
    }
}
