/*
 * Reads and writes the interaction settings of AdMatrixInfo.AdInteractionInfo: style values, a
 * media-disable flag, two long timing values, and four nested models for shake, rotate, slide and
 * action bar. Scalars go through org.json opt accessors, and three of them have explicit fallbacks
 * parsed from decrypted strings. Each nested model is built fresh and fills itself from its own
 * sub-object through its parseJson. Serialization mirrors this: it always writes the
 * fallback-backed scalars and all four nested models, and writes the style and flag only when they
 * are not at their defaults. The JsonConverter overrides cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class InteractionInfoParser implements JsonConverter {
    public static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null object returns before any field is touched, so existing nested models are kept as
        // they are.
        if (jSONObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback is parsed with new Integer on every call. A non-numeric string throws
        // NumberFormatException and leaves the remaining fields unparsed.
        adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        adInteractionInfo.isMediaDisable = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Long fallbacks follow the same pattern through new Long, and both switchDefaultTime and
        // tkDefaultTimeout carry one.
        adInteractionInfo.switchDefaultTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).longValue());
        // Each nested model is replaced by a new instance before parsing, so values from an
        // earlier parse never carry over. optJSONObject gives null when the key is absent or not
        // an object, and that null is passed straight to the model's parseJson.
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Long(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).longValue());
    }

    public static JSONObject toInteractionJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null target gets a fresh object. Otherwise keys are added to the given object, which
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // interactiveStyle is written only when non-zero and isMediaDisable only when true. Both
        // read back to those defaults when absent.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.interactiveStyle);
        }
        // This value is always written, as are switchDefaultTime and tkDefaultTimeout, the fields
        // that parse with explicit fallbacks. As a result, a stored 0 is not swapped for the
        // fallback when the JSON is parsed again.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.switchDefaultTime);
        // Nested models go to JsonUtils.putJsonModel under the same keys that parseInteractionInfo
        // reads them from.
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }

    /**
     * Casts to AdInteractionInfo, so any other JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    /**
     * Delegates to toInteractionJson with the same cast.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInteractionJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }
}
