/*
 * Moves the preload fields of AdInfo.AdPreloadInfo between the model and a JSONObject. preloadId
 * and preloadType use the plain defaults of optString and optInt. preloadTips and validityPeriod
 * instead take fallbacks built from decrypted strings when their keys are absent. On output the
 * first two are written only when non-empty or non-zero, while the last two are written without
 * any check. The interface methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PreloadInfoConverter implements JsonConverter {

    public static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        // Null input returns before touching the model, so earlier values stay in place.
        if (jsonObject == null) {
            return;
        }
        adPreloadInfo.preloadId = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adPreloadInfo.preloadId == JSONObject.NULL) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adPreloadInfo.preloadTips =
                jsonObject.optString(
                        StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}),
                        new String(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{})));
        // The fallback is a decrypted string parsed with the Integer constructor; a non-numeric
        // string would throw NumberFormatException out of this method.
        adPreloadInfo.validityPeriod =
                jsonObject.optInt(
                        StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}),
                        new Integer(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{})).intValue());
    }

    public static JSONObject toPreloadJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adPreloadInfo.preloadId != null
                && !adPreloadInfo.preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPreloadInfo.preloadType);
        }
        // Unlike the two fields above, preloadTips and validityPeriod are passed on with no empty
        // or zero guard, so a validityPeriod of 0 is still handed to putValue.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adPreloadInfo.validityPeriod);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast limits this converter to AdPreloadInfo models.
        parsePreloadInfo((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPreloadJson((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }
}
