/*
 * Maps the single title string of AdMatrixInfo.StyleInfo to and from a JSONObject. parseJson and
 * toJson cast the model and forward to the static read and write methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonConverter {
    public static void readStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves title untouched. Otherwise a missing key sets title to the empty
        // string through the optString default.
        styleInfo.title = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (styleInfo.title == JSONObject.NULL) {
            styleInfo.title = "";
        }
    }

    public static JSONObject writeStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty titles are both left out, so either one reads back as the empty string.
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), styleInfo.title);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model other than AdMatrixInfo.StyleInfo.
        readStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeStyleInfo((AdMatrixInfo.StyleInfo) jsonModel, json);
    }
}
