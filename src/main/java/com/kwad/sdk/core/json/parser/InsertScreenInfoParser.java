/*
 * Maps the insert-screen settings held in AdInfo.AdInsertScreenInfo to and from JSON: cycle
 * aggregation, auto close time, retain window and guide display values. The parse method reads
 * each key with an org.json opt accessor, and three integer keys carry an explicit fallback built
 * by parsing a decrypted string with new Integer. The serializer writes those three keys on every
 * call and writes the rest only when they differ from false, 0 or empty. The JsonConverter
 * overrides cast to AdInsertScreenInfo and delegate to the two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class InsertScreenInfoParser implements JsonConverter {
    public static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // Returns before touching the model, so a null object keeps every current value, including
        // those that would otherwise get a fallback.
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false for an absent key, which matches the serializer omitting a false
        // switch.
        adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The fallback string is turned into an int with new Integer on every call, even when the
        // key is present, because Java evaluates arguments first. A string that is not a decimal
        // int would throw NumberFormatException here and stop the parse with later fields unset.
        adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        adInsertScreenInfo.autoCloseTime = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adInsertScreenInfo.retainWindowText == JSONObject.NULL) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.guideShowStyle = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adInsertScreenInfo.guideShowTime = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    }

    public static JSONObject toInsertScreenJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // A null target gets a fresh object, while a given one is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The switch is written only when true, and an omitted key reads back as false through
        // optBoolean.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // This key is written unconditionally, like cycleAggregateInterval and guideShowTime,
        // which are the keys that parse with an explicit fallback. Writing it keeps a stored 0
        // from being replaced by that fallback on the next parse. Example: a count of 0 is written
        // as 0 and read back as 0, not as the fallback.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.cycleAggregateDailyShowCount);
        // Fields without a fallback are skipped at 0, because optInt already restores 0 when the
        // key is absent.
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.retainWindowStyle);
        }
        // Null or empty text is omitted, and either one reads back as an empty string.
        if (!(adInsertScreenInfo.retainWindowText == null || adInsertScreenInfo.retainWindowText.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        if (adInsertScreenInfo.guideShowStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.guideShowStyle);
        }
        // guideShowTime is always written, matching its fallback in parseInsertScreenInfo.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adInsertScreenInfo.guideShowTime);
        return jSONObject;
    }

    /**
     * Casts to AdInsertScreenInfo, so another JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    /**
     * Serializes through toInsertScreenJson with the same cast.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInsertScreenJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }
}
