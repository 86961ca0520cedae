/*
 * Maps the single int field of IntValueJsHandler.IntValueData to and from a JSONObject. The static
 * read and write methods do the work, and parseJson and toJson cast the model and forward to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.IntValueJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class IntValueInfoParser implements JsonConverter {
    /**
     * A null json leaves value unchanged. A missing or unparseable entry sets it to 0, the optInt
     * default.
     */
    public static void readIntValueInfo(IntValueJsHandler.IntValueData valueInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        valueInfo.value = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject writeIntValueInfo(IntValueJsHandler.IntValueData valueInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 is left out, which loses nothing because reading it back yields 0. A value of 5 is
        // written and read back as 5.
        if (valueInfo.value != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueInfo.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readIntValueInfo((IntValueJsHandler.IntValueData) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeIntValueInfo((IntValueJsHandler.IntValueData) jsonModel, json);
    }
}
