/*
 * Maps a material size's width and height to and from a JSONObject. parseJson and toJson cast the
 * JsonModel and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fj implements JsonConverter {
    /**
     * A null json leaves width and height unchanged, and a missing or non-numeric key sets that
     * dimension to 0.
     */
    public static void a(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialSize.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * A zero dimension is left out, so a size of 0 by 200 serializes as height alone and parses
     * back as width 0, height 200.
     */
    public static JSONObject b(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSize.width != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialSize.height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        a((AdInfo.MaterialSize) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return b((AdInfo.MaterialSize) model, json);
    }
}
