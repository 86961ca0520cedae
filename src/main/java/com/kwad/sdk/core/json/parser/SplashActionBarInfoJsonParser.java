/*
 * Converts AdMatrixInfo.SplashActionBarInfo, a title string and a nested DownloadTexts model, to
 * and from JSON. The title is mapped directly and the nested object handles itself. Parsing
 * creates a new DownloadTexts and lets it parse its own sub-object, while serializing hands it to
 * JsonUtils.putModel. The JsonConverter overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonConverter {
    public static void parseFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        splashActionBarInfo.title = optString;
        if (optString == JSONObject.NULL) {
            splashActionBarInfo.title = "";
        }
        // Every parse replaces any earlier DownloadTexts with a new one, assigned before its
        // parseJson runs. optJSONObject passes null when the sub-object is missing or is not an
        // object.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty title is not written.
        String str = splashActionBarInfo.title;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashActionBarInfo.title);
        }
        // The nested model is passed on as it is, with no null check here.
        JsonUtils.putModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashActionBarInfo.downloadTexts);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }
}
