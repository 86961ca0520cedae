/*
 * Fills and writes the aHB list of ranger d objects: a rebuilds it from a JSON array of c entries,
 * each parsed through the entry's own parseJson, and b puts the list back under a key from
 * StringDecryptor.decrypt.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ik implements JsonConverter {
    public static void a(com.kwad.sdk.ranger.b.a.d namedValueList, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh list replaces aHB on every parse, so a missing or non-array key leaves it empty
        // rather than null.
        namedValueList.aHB = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JsonModel item = new com.kwad.sdk.ranger.b.a.c();
                // optJSONObject gives null for an entry that is not an object, and that null is
                // what the new c's parseJson receives.
                item.parseJson(array.optJSONObject(i));
                ((List) namedValueList.aHB).add((Object) item);
            }
        }
    }

    public static JSONObject b(com.kwad.sdk.ranger.b.a.d namedValueList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar converters, the list is written with no empty check.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), namedValueList.aHB);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.ranger.b.a.d) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.ranger.b.a.d) model, json);
    }
}
