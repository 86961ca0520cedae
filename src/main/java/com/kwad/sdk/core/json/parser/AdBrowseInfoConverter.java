/*
 * Converts an AdStyleInfo.AdBrowseInfo to and from a JSONObject holding two integer fields. The
 * JsonConverter methods cast the generic model and hand it to the static helpers, which callers
 * can also use directly.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class AdBrowseInfoConverter
        implements JsonConverter {
    /**
     * A null json leaves the model untouched; a key that is absent or not numeric makes optInt
     * yield 0.
     */
    public static void parseAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adBrowseInfo.enableAdBrowse = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adBrowseInfo.adBrowseDuration = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it. Zero values
     * are skipped, so a 0 field is stored as a missing key and parses back as 0.
     */
    public static JSONObject toAdBrowseInfoJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adBrowseInfo.adBrowseDuration);
        }
        return result;
    }

    /**
     * The cast throws ClassCastException if the model is not an AdBrowseInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toAdBrowseInfoJson((AdStyleInfo.AdBrowseInfo) model, json);
    }
}
