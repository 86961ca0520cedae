/*
 * Copies an ad label model to and from a JSONObject. The static parse method reads eight fields
 * with org.json opt accessors. The static serializer writes them back and skips any field left at
 * its default. The JsonConverter overrides cast the generic JsonModel to AdLabelImpl and forward
 * to these static methods, so callers can use either the typed or the interface entry point. Each
 * key comes from a StringDecryptor.decrypt call at the point of use, so parse and serialize must
 * use the same key for a field to round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Holds no fields, and both static methods work only on their arguments, so one instance can serve
 * any number of models.
 */
public final class AdLabelParser implements JsonConverter {
    public static void parseAdLabel(AdLabelImpl adLabelImpl, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was instead of resetting it to
        // defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so after
        // parsing a missing value and an explicit 0 look the same.
        adLabelImpl.thirdAge = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adLabelImpl.thirdGender = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString yields an empty string when the key is absent, so these string fields are not
        // left null by a missing key.
        adLabelImpl.thirdInterest = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLabelImpl.thirdInterest == JSONObject.NULL) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLabelImpl.prevTitle == JSONObject.NULL) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLabelImpl.postTitle == JSONObject.NULL) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLabelImpl.historyTitle == JSONObject.NULL) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adLabelImpl.channel == JSONObject.NULL) {
            adLabelImpl.channel = "";
        }
        // optLong reads the bid floor as a long, and an absent or unreadable value gives 0.
        adLabelImpl.cpmBidFloor = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toAdLabelJson(AdLabelImpl adLabelImpl, JSONObject jSONObject) {
        // With no target object a new one is created. Otherwise keys are added to the caller's
        // object, which is also the return value, and keys it already holds for skipped fields
        // stay untouched.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, and parsing the absent key yields 0 again, so the
        // round trip still restores the field. Example: thirdAge 0 writes nothing, then
        // parseAdLabel reads back 0.
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.thirdGender);
        }
        // Strings are written only when non-null and non-empty. Both cases come back as an empty
        // string on the next parse, so a null does not survive a round trip.
        if (!(adLabelImpl.thirdInterest == null || adLabelImpl.thirdInterest.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.thirdInterest);
        }
        if (!(adLabelImpl.prevTitle == null || adLabelImpl.prevTitle.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.prevTitle);
        }
        if (!(adLabelImpl.postTitle == null || adLabelImpl.postTitle.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.postTitle);
        }
        if (!(adLabelImpl.historyTitle == null || adLabelImpl.historyTitle.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.historyTitle);
        }
        if (!(adLabelImpl.channel == null || adLabelImpl.channel.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.channel);
        }
        // The bid floor follows the same rule, so a floor of 0 leaves the key out.
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adLabelImpl.cpmBidFloor);
        }
        return jSONObject;
    }

    /**
     * Casts to AdLabelImpl, so passing any other JsonModel subtype fails with ClassCastException
     * before parsing starts.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdLabel((AdLabelImpl) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parseJson and returns the object filled by toAdLabelJson.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdLabelJson((AdLabelImpl) jsonModel, jSONObject);
    }
}
