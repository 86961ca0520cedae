/*
 * Fills and serializes a ListInfo, which holds a list of strings and a list of ListItemInfo
 * objects. parseJson and toJson cast the generic model and delegate to the static helpers. Each
 * element of the second list reads its own JSON through ListItemInfo.parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.module.listinfo.ListInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoConverter
        implements JsonConverter {
    /**
     * A null json returns with no change. Otherwise both lists are replaced by new, possibly empty
     * lists, so earlier contents are discarded even when a key is missing.
     */
    public static void parseListInfo(ListInfo listInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        listInfo.valueList = new ArrayList();
        Object array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int i;
        if (array != null) {
            i = 0;
            while (i < ((JSONArray) array).length()) {
                // Each element is cast to String, so a numeric or object element throws
                // ClassCastException and stops parsing partway.
                listInfo.valueList.add((String) ((JSONArray) array).opt(i));
                i += 1;
            }
        }
        listInfo.itemList = new ArrayList();
        array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (array != null) {
            i = 0;
            while (i < ((JSONArray) array).length()) {
                ListInfo.ListItemInfo item = new ListInfo.ListItemInfo();
                // optJSONObject gives null for an entry that is not an object, and the item is
                // added to the list whatever that entry holds.
                item.parseJson(((JSONArray) array).optJSONObject(i));
                listInfo.itemList.add(item);
                i += 1;
            }
        }
    }

    /**
     * Returns the given object, or a new one when it is null. Both lists are written with no empty
     * check, unlike the zero checks in the sibling converters.
     */
    public static JSONObject toListInfoJson(ListInfo listInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), listInfo.valueList);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), listInfo.itemList);
        return result;
    }

    /**
     * The cast throws ClassCastException if the model is not a ListInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseListInfo((ListInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toListInfoJson((ListInfo) model, json);
    }
}
