/*
 * Copies the fields of an AdTrackLog between the model and a JSONObject: fromJson reads every
 * field from the object, and toJson writes only the fields that differ from their zero or empty
 * value. Each key comes from a StringDecryptor.decrypt call made at the moment it is used, so for
 * values to read back, a field's key in toJson has to match its key in fromJson. The JsonConverter
 * overrides cast the generic JsonModel and pass it to the typed static methods, which is how
 * callers holding only the interface reach them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdTrackLog} as JSON; default values are not written.
 */
public final class AdTrackLogJsonConverter implements JsonConverter {
    /**
     * A null json returns at once and leaves every field as it was; otherwise every field is
     * assigned, so a key missing from the object resets that field to 0 or "" rather than keeping
     * an earlier value.
     */
    public static void fromJson(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            return;
        }
        adTrackLog.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adTrackLog.templateId == JSONObject.NULL) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adTrackLog.sceneId == JSONObject.NULL) {
            adTrackLog.sceneId = "";
        }
        // optInt gives 0 for a missing key or a value it cannot turn into a number, and truncates
        // fractional numbers, so 2.7 is stored as 2.
        adTrackLog.preLandingPageSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.preLandingPageShowType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.adLiveSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.adTkLiveSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.adLiveComponentReady = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.serverCheckSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.rewardAdvanceSwitch = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.isPlugin = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.apiSdkVersion = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adTrackLog.apiSdkVersion == JSONObject.NULL) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adTrackLog.screenOrientation = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one. The model is
     * read without a null check, so a null adTrackLog throws NullPointerException. A field skipped
     * here leaves any entry already under its key in a passed-in object untouched.
     */
    public static JSONObject toJson(AdTrackLog adTrackLog, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        String templateId = adTrackLog.templateId;
        // Both null and "" are skipped, and fromJson reads a missing key back as "", so a null
        // templateId comes back as "" after a round trip.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.templateId);
        }
        String sceneId = adTrackLog.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.sceneId);
        }
        // Only exactly 0 is skipped: -1 is written and read back as -1, while 0 is omitted and
        // optInt restores it as 0, so int fields survive a round trip unchanged.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.isPlugin);
        }
        String apiSdkVersion = adTrackLog.apiSdkVersion;
        if (apiSdkVersion != null && !apiSdkVersion.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adTrackLog.screenOrientation);
        }
        // The returned object is the one passed in when it was non-null, so callers may ignore the
        // result in that case.
        return target;
    }

    /**
     * A model that is not an AdTrackLog makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdTrackLog) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdTrackLog) model, json);
    }
}
