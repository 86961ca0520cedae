/*
 * Copies the single show-type int of a PreLandingPageTKInfo to and from a JSONObject under a key
 * from StringDecryptor.decrypt. Unlike the other fields, a missing key does not give 0 but a
 * fallback parsed from another decrypted string. Because of that, toJson always writes the value
 * so it cannot be swapped for the fallback. The overrides cast a JsonModel and pass it to the
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class PreLandingPageTkJsonParser implements JsonConverter {
    public static void fromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback string is parsed with new Integer on every call, even when the key is
        // present. A non-numeric string would throw NumberFormatException.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    public static JSONObject toJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Written with no zero check, because an omitted key would read back as the parsed
        // fallback and not as 0.
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), preLandingPageTKInfo.preLandingPageShowType);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }
}
