/*
 * Serializes a DownloadStatus2, made of a double progress, an int status and a long totalBytes, to
 * and from JSON. The JsonConverter overrides cast and forward to the static fromJson and toJson.
 * Each field is read with the opt accessor for its type, and toJson writes a field only when it
 * differs from zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class DownloadStatusParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((DownloadStatusHandler.DownloadStatus2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadStatusHandler.DownloadStatus2) jsonModel, jSONObject);
    }

    public static void fromJson(DownloadStatusHandler.DownloadStatus2 downloadStatus2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing progress reads as NaN from optDouble, while missing status and totalBytes read
        // as 0, so the three fields have different values for "absent".
        downloadStatus2.progress = jSONObject.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadStatus2.status = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadStatus2.totalBytes = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(DownloadStatusHandler.DownloadStatus2 downloadStatus2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A NaN progress is not equal to 0.0, so it passes this check and is handed to putValue.
        if (downloadStatus2.progress != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadStatus2.progress);
        }
        if (downloadStatus2.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadStatus2.status);
        }
        // totalBytes is read back with optLong, so a size beyond the int range, such as
        // 5000000000, is not truncated on read.
        if (downloadStatus2.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadStatus2.totalBytes);
        }
        return jSONObject;
    }
}
