/*
 * Reads and writes the aMV and aMW strings of a_2 with a JSONObject, both keyed by strings from
 * StringDecryptor.decrypt; parseJson and toJson cast the JsonModel to a_2 and forward to a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ih implements JsonConverter {
    public static void a(com.kwad.sdk.m.k.a.a_2 item, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string rather than null when the key is missing.
        item.aMV = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (item.aMV == JSONObject.NULL) {
            item.aMV = "";
        }
        item.aMW = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (item.aMW == JSONObject.NULL) {
            item.aMW = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.m.k.a.a_2 item, JSONObject json) {
        // A null target yields a new object; otherwise the caller's object is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so an empty aMV written and read back stays empty.
        if (item.aMV != null && !item.aMV.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), item.aMV);
        }
        if (item.aMW != null && !item.aMW.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), item.aMW);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.m.k.a.a_2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.m.k.a.a_2) model, json);
    }
}
