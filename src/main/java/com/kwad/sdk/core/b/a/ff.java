/*
 * Maps the gd and ge fields of the model taken by a and b to and from a JSONObject, with parseJson
 * and toJson casting the generic JsonModel and delegating to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ff implements JsonConverter {
    /**
     * A null json leaves gd and ge unchanged. Otherwise a missing key sets gd (read as a long) or
     * ge (read as an int) to 0.
     */
    public static void a(com.kwad.components.ad.fullscreen.b.b model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.gd = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.ge = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * A gd or ge of 0 is omitted, and a reads that omission back as 0.
     */
    public static JSONObject b(com.kwad.components.ad.fullscreen.b.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.gd != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.gd);
        }
        if (model.ge != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.ge);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((com.kwad.components.ad.fullscreen.b.b) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((com.kwad.components.ad.fullscreen.b.b) model, json);
    }
}
