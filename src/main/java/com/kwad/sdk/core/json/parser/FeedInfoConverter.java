/*
 * Maps an AdMatrixInfo.FeedInfo to and from a JSONObject whose only field is a nested
 * interactionInfo object. The nested part is handled by AdInteractionInfo's own parseJson when
 * reading and by JsonUtils.putJsonModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class FeedInfoConverter implements JsonConverter {
    public static void fromJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every non-null read replaces any previous interactionInfo with a fresh one, even when
        // the key is absent. optJSONObject hands null to parseJson when the key is missing or
        // holds something other than an object.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar converters, there is no zero or empty check here; interactionInfo is
        // passed to putJsonModel as it is.
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), feedInfo.interactionInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }
}
