/*
 * Reads and writes AdStyleInfo.PlayEndInfo as JSON. parseJson takes two int fields with optInt and
 * hands two nested sub-models to their own parseJson, and toJson mirrors this. The instance
 * methods cast the generic JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PlayEndInfoJsonParser
        implements JsonConverter {
    /**
     * Returns early on a null json. Otherwise type and showLandingPage3 become 0 when their keys
     * are absent, and both sub-models are rebuilt before parsing.
     */
    public static void parseJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playEndInfo.type = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        playEndInfo.showLandingPage3 = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static JSONObject toJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Each int is written only when nonzero. For example, a showLandingPage3 of 1 yields a
        // key, while 0 yields none and parseJson reads it back as 0. Both sub-models are passed to
        // putModel in every case.
        if (playEndInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playEndInfo.showLandingPage3);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playEndInfo.adWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playEndInfo.endTopToolBarInfo);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdStyleInfo.PlayEndInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo)jsonModel, json);
    }
}
