/*
 * Converts a reward monitoring record between a RewardMonitorInfo object and a JSONObject, with
 * one key per field, each key obtained at run time from StringDecryptor.decrypt. readFromJson
 * copies every key into its matching field. writeToJson copies the fields back, skipping any that
 * are zero or empty. parseJson and toJson adapt both methods to the JsonConverter interface by
 * casting the generic JsonModel. A zero numeric field and a missing key both end up as 0 after
 * reading, so leaving zeros out of the output loses nothing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link RewardMonitorInfo}; zero and empty values are not written.
 */
public final class RewardMonitorInfoConverter implements JsonConverter {

    /**
     * Fills the fields of an existing model in place. With a null json it returns at once and
     * leaves every field as it was. Once json is non-null, the model must not be null, because the
     * first assignment dereferences it.
     */
    public static void readFromJson(RewardMonitorInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt and optLong return 0 when the key is absent or its value cannot be coerced to a
        // number. Each numeric field is therefore overwritten on every call and never kept from
        // before: an object without the loadType key sets loadType to 0.
        model.loadType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.loadStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.adCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.loadDataDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.downloadDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.totalDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.downloadType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.downloadSize = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.errorCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns an empty string for an absent key, so errorMsg, like videoUrl below,
        // ends up as "" rather than null when the key is missing.
        model.errorMsg = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.errorMsg == JSONObject.NULL) {
            model.errorMsg = "";
        }
        model.creativeId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.videoUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (model.videoUrl == JSONObject.NULL) {
            model.videoUrl = "";
        }
        model.videoDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.dataLoadInterval = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.dataDownloadInterval = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.renderDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.currentDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.pageStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.rewardType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.taskType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.taskStep = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.posId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the non-default fields to the given object and returns that same object, or a fresh one
     * when json is null. Keys already present in a passed-in object are kept, so skipping a field
     * here does not remove an older value stored under its key.
     */
    public static JSONObject writeToJson(RewardMonitorInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when it is non-zero. With loadType 0 no key is added,
        // and reading the result back sets loadType to 0 again through optInt's default.
        if (model.loadType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.loadType);
        }
        if (model.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.loadStatus);
        }
        if (model.adCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.adCount);
        }
        if (model.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.loadDataDuration);
        }
        if (model.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.downloadDuration);
        }
        if (model.totalDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.totalDuration);
        }
        if (model.downloadType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.downloadType);
        }
        if (model.downloadSize != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.downloadSize);
        }
        if (model.errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.errorCode);
        }
        // String fields are written only when they are neither null nor empty, so a null errorMsg
        // and an empty one both read back as the empty string.
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.errorMsg);
        }
        if (model.creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.creativeId);
        }
        if (model.videoUrl != null && !model.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.videoUrl);
        }
        if (model.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.videoDuration);
        }
        if (model.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.dataLoadInterval);
        }
        if (model.dataDownloadInterval != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.dataDownloadInterval);
        }
        if (model.renderDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.renderDuration);
        }
        if (model.currentDuration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.currentDuration);
        }
        if (model.pageStatus != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.pageStatus);
        }
        if (model.rewardType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.rewardType);
        }
        if (model.taskType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.taskType);
        }
        if (model.taskStep != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.taskStep);
        }
        if (model.posId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.posId);
        }
        // The returned object is the caller's own instance whenever one was passed in, so callers
        // may ignore the return value in that case.
        return json;
    }

    /**
     * This is the JsonConverter entry point. The cast throws ClassCastException if the JsonModel
     * is not a RewardMonitorInfo.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFromJson((RewardMonitorInfo) object, jsonObject);
    }

    /**
     * Applies the same cast as parseJson, then delegates to writeToJson, so the returned object
     * may be the one passed in.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeToJson((RewardMonitorInfo) object, jsonObject);
    }
}
