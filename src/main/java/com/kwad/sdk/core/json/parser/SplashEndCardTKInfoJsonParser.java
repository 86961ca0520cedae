/*
 * Maps AdMatrixInfo.SplashEndCardTKInfo, two integer settings and two boolean flags, to and from
 * JSON. Unlike the neighbouring converters, parsing supplies an explicit default for each key, and
 * serialization passes all four fields to putValue with no zero or false filter. The JsonConverter
 * overrides cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashEndCardTKInfoJsonParser implements JsonConverter {
    public static void parseFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each default is a decrypted string turned into a number by the Integer constructor,
        // which throws NumberFormatException if that string is not a decimal integer. optInt falls
        // back to it only when the key is missing or not numeric.
        splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        // The Boolean constructor yields true only for the text "true", ignoring case, so any
        // other decrypted text makes the default false.
        splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Boolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Boolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).booleanValue());
    }

    public static JSONObject toJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Nothing is filtered here. A count of 0 is still written, because reading a missing key
        // back would give the decrypted default rather than 0.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }
}
