/*
 * Copies a ReportEvent to and from an org.json JSONObject one field at a time, and each JSON key
 * comes from a StringDecryptor.decrypt call at the point of use. fillFromJson reads each field it
 * handles with an opt* getter, so an absent key falls back to zero, false, null or the getter's
 * empty text, while six int fields take a default parsed from decrypted text. The nested
 * URLPackage and ReportExtra parts are rebuilt as new objects and parsed from their sub-objects.
 * toJson goes the other way: it skips zero numbers, false and null or empty strings, but hands
 * nested models, JSON objects and arrays, and those six defaulted ints to JsonUtils
 * unconditionally. The two interface methods cast a JsonModel to ReportEvent and delegate to these
 * static methods, which keep no shared state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads a report event from JSON and writes it back. Zero and empty values are
 * left out when writing, except for the fields that always carry a value.
 */
public final class ReportJsonHelper implements JsonConverter {
    /**
     * Overwrites the model's fields in place and returns nothing, so the caller keeps the same
     * ReportEvent instance. Because every read uses an opt* getter, a missing key or a value of
     * the wrong type does not throw; it yields the getter's fallback. A sparse object, such as one
     * produced by toJson, therefore resets each omitted field to zero, false, null or empty text
     * rather than keeping its previous value. jsonModel must be non-null whenever jsonObject is.
     */
    public static void fillFromJson(ReportEvent jsonModel, JSONObject jsonObject) {
        // A null source returns before jsonModel is touched, so the model and its nested parts
        // stay exactly as they were instead of being reset to defaults; this is also the only case
        // in which a null model does not cause an exception.
        if (jsonObject == null)
            return;
        // Each key is the result of StringDecryptor.decrypt on the two arrays at the call site. A
        // field's key here must stay in step with the key used for the same field in toJson, or
        // that value will not survive a write followed by a read.
        jsonModel.timestamp = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.sessionId = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The identity comparison checks whether the value read is the JSONObject.NULL sentinel
        // object; on a match the field becomes empty text. The same pattern follows each string
        // read below.
        if (jsonModel.sessionId == JSONObject.NULL) {
            jsonModel.sessionId = "";
        }
        jsonModel.sequenceId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.batchId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.eventTypeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.payload = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.payload == JSONObject.NULL) {
            jsonModel.payload = "";
        }
        jsonModel.llsid = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optJSONObject yields null when the key is absent or holds something that is not an
        // object. extraParams and expTags may therefore be null after parsing, and code that reads
        // them must allow for that.
        jsonModel.extraParams = jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.expTags = jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.posId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optInt with no second argument falls back to 0, so after reading, an absent content type
        // and an explicit 0 look the same. toJson depends on that same equivalence when it leaves
        // zeros out.
        jsonModel.contentType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.realShowType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.photoId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.position = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.mediaLength = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.playTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.playedLength = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.stallTimes = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.blockDuration = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.intervalTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.totalIntervalTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.validPlayTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.prepareTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // This read passes an explicit fallback. The Integer constructor parses the decrypted
        // text, so that text must be a valid decimal int, or a NumberFormatException escapes
        // fillFromJson even when the key itself is present. Java evaluates arguments before optInt
        // runs, so the parse happens on every call, not only when the key is missing.
        jsonModel.contentSourceType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        jsonModel.loadStatus = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.entryPageSource = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.entryPageSource == JSONObject.NULL) {
            jsonModel.entryPageSource = "";
        }
        // A fresh URLPackage replaces whatever the model held, so any reference a caller kept to
        // the old package no longer belongs to the model. The new package is then filled from the
        // sub-object, which is null when the key is missing or does not hold an object.
        jsonModel.urlPackage = new URLPackage();
        jsonModel.urlPackage.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        jsonModel.sourceUrlPackage = new URLPackage();
        jsonModel.sourceUrlPackage.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        jsonModel.enterTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.extraInfo = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.extraInfo == JSONObject.NULL) {
            jsonModel.extraInfo = "";
        }
        // optJSONArray returns null for a missing or non-array value. Otherwise it returns the
        // array stored in jsonObject, which is kept as is, so the model and the source object
        // share that JSONArray and an edit through either one shows in both.
        jsonModel.contentList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.tagList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // ReportExtra is rebuilt the same way as the two URL packages: a new instance first, then
        // parseJson on a sub-object that may be null.
        jsonModel.reportExtra = new ReportEvent.ReportExtra();
        jsonModel.reportExtra.parseJson(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        jsonModel.scene = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.likeState = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // playMode, renderType and, further down, errorCode, pageType and networkType also take a
        // parsed default. Like contentSourceType, each of them is among the ints that toJson
        // writes without a zero check, so a real 0 is sent out rather than dropped.
        jsonModel.playMode = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        jsonModel.adStyle = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.renderType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        jsonModel.failReason = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.failReason == JSONObject.NULL) {
            jsonModel.failReason = "";
        }
        jsonModel.errorMsg = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.errorMsg == JSONObject.NULL) {
            jsonModel.errorMsg = "";
        }
        jsonModel.errorCode = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        jsonModel.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.tagInfo = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.tagInfo == JSONObject.NULL) {
            jsonModel.tagInfo = "";
        }
        // errorDetail and eventList keep whatever opt* returned, possibly null, and toJson passes
        // them back to JsonUtils without any check.
        jsonModel.errorDetail = jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.eventList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.downloadDuration = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.pageType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        // Counts fall back to 0 when absent. toJson skips them at 0, so an event with no shows or
        // clicks carries no count key.
        jsonModel.showCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.clickCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.closeType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.itemList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optBoolean yields false for a missing key, which fits toJson writing cached only when it
        // is true.
        jsonModel.cached = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.clickArea = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.clickArea == JSONObject.NULL) {
            jsonModel.clickArea = "";
        }
        jsonModel.networkType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
        jsonModel.clickTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.leaveTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.retryCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.sourceTag = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.sourceTag == JSONObject.NULL) {
            jsonModel.sourceTag = "";
        }
        // The task fields use the common long fallback of 0. A task whose id, start and end are
        // all 0 adds no keys from this group when it is written.
        jsonModel.taskId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.taskStartTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.taskEndTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.cacheBytes = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.taskName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.taskName == JSONObject.NULL) {
            jsonModel.taskName = "";
        }
        jsonModel.packageName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.packageName == JSONObject.NULL) {
            jsonModel.packageName = "";
        }
        jsonModel.packageBytes = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.installTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.installStatus = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.fileList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.downloadBytes = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.traceList = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.pageName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.pageName == JSONObject.NULL) {
            jsonModel.pageName = "";
        }
        jsonModel.pageTitle = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.pageTitle == JSONObject.NULL) {
            jsonModel.pageTitle = "";
        }
        jsonModel.resourceName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.resourceName == JSONObject.NULL) {
            jsonModel.resourceName = "";
        }
        jsonModel.resourcePath = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.resourcePath == JSONObject.NULL) {
            jsonModel.resourcePath = "";
        }
        jsonModel.actionName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.actionName == JSONObject.NULL) {
            jsonModel.actionName = "";
        }
        // taskStatus is a plain optInt read with fallback 0, unlike the six ints that carry a
        // parsed default.
        jsonModel.taskStatus = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.fromPage = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.fromPage == JSONObject.NULL) {
            jsonModel.fromPage = "";
        }
        jsonModel.toPage = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.toPage == JSONObject.NULL) {
            jsonModel.toPage = "";
        }
        jsonModel.trace = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.trace == JSONObject.NULL) {
            jsonModel.trace = "";
        }
        jsonModel.screenOrientation = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.pageIndex = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.sdkVersion = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.sdkVersion == JSONObject.NULL) {
            jsonModel.sdkVersion = "";
        }
        jsonModel.appName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.appName == JSONObject.NULL) {
            jsonModel.appName = "";
        }
        // appVersionCode reads as 0 when absent, and toJson leaves out a code of 0, so the two
        // sides agree.
        jsonModel.appVersionCode = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.launchDelay = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.renderDelay = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.costTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        jsonModel.deviceModel = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.deviceModel == JSONObject.NULL) {
            jsonModel.deviceModel = "";
        }
        // deviceBrand is the last field read. A new ReportEvent field needs both a read here and a
        // matching write at the end of toJson, with the same key and the same zero-or-empty rule.
        jsonModel.deviceBrand = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (jsonModel.deviceBrand == JSONObject.NULL) {
            jsonModel.deviceBrand = "";
        }
    }

    /**
     * Writes the model's fields into jsonObject and returns it. A new JSONObject is created only
     * when none is passed, so callers can merge into an existing object. Numbers are written only
     * when non-zero and strings only when non-null and non-empty. JSON objects, arrays, nested
     * models and six int fields go to JsonUtils unconditionally. For example, timestamp 1500,
     * sessionId "" and sequenceId 0 produce the timestamp key but neither of the other two.
     * jsonModel must be non-null.
     */
    public static JSONObject toJson(ReportEvent jsonModel, JSONObject jsonObject) {
        // A null target is replaced here, so the returned object is never null. A non-null target
        // is written into and returned as the same instance.
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // Zero stands for unset in every long field and most int fields. A timestamp of 0 writes
        // nothing, and reading the output back with optLong gives 0 again, so the value survives
        // the round trip even though the key does not.
        if (jsonModel.timestamp != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.timestamp);
        }
        // Null and empty strings are both skipped. The null test must come first, because calling
        // equals on a null reference would throw. On reading, optString supplies empty text for
        // the missing key, so null and "" both come back as "".
        if ((jsonModel.sessionId != null) && (!jsonModel.sessionId.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.sessionId);
        if (jsonModel.sequenceId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.sequenceId);
        if (jsonModel.batchId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.batchId);
        if (jsonModel.eventTypeId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.eventTypeId);
        if ((jsonModel.payload != null) && (!jsonModel.payload.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.payload);
        if (jsonModel.llsid != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.llsid);
        // extraParams and expTags are passed with no null check, so whether a null object produces
        // a key is up to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.extraParams);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.expTags);
        if (jsonModel.posId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.posId);
        if (jsonModel.contentType != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.contentType);
        if (jsonModel.realShowType != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.realShowType);
        if (jsonModel.photoId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.photoId);
        if (jsonModel.position != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.position);
        if (jsonModel.mediaLength != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.mediaLength);
        if (jsonModel.playTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.playTime);
        if (jsonModel.playedLength != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.playedLength);
        if (jsonModel.stallTimes != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.stallTimes);
        if (jsonModel.blockDuration != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.blockDuration);
        if (jsonModel.intervalTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.intervalTime);
        if (jsonModel.totalIntervalTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.totalIntervalTime);
        if (jsonModel.validPlayTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.validPlayTime);
        if (jsonModel.prepareTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.prepareTime);
        // contentSourceType is written even when it is 0, because fillFromJson reads it with a
        // parsed default. If a 0 were omitted, reading it back could turn it into that default
        // instead of 0.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.contentSourceType);
        if (jsonModel.loadStatus != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.loadStatus);
        if ((jsonModel.entryPageSource != null) && (!jsonModel.entryPageSource.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.entryPageSource);
        // putJsonModel receives urlPackage and sourceUrlPackage with no null check. After
        // fillFromJson has run on a non-null object, both are new instances.
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.urlPackage);
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.sourceUrlPackage);
        if (jsonModel.enterTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.enterTime);
        if ((jsonModel.extraInfo != null) && (!jsonModel.extraInfo.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.extraInfo);
        // contentList and tagList, like every JSON array field here, are passed on without a null
        // or emptiness check, unlike the string fields.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.contentList);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.tagList);
        JsonUtils.putJsonModel(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.reportExtra);
        if (jsonModel.scene != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.scene);
        if (jsonModel.likeState != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.likeState);
        // playMode is written at any value, 0 included, to match its defaulted read.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.playMode);
        if (jsonModel.adStyle != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.adStyle);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.renderType);
        if ((jsonModel.failReason != null) && (!jsonModel.failReason.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.failReason);
        if ((jsonModel.errorMsg != null) && (!jsonModel.errorMsg.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.errorMsg);
        // errorCode goes out unconditionally, so a code of 0 stays distinct from a missing one
        // when read back with its parsed default.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.errorCode);
        if (jsonModel.creativeId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.creativeId);
        if ((jsonModel.tagInfo != null) && (!jsonModel.tagInfo.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.tagInfo);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.errorDetail);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.eventList);
        if (jsonModel.downloadDuration != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.downloadDuration);
        // pageType follows the same always-write rule as the other defaulted ints.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.pageType);
        if (jsonModel.showCount != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.showCount);
        if (jsonModel.clickCount != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.clickCount);
        if (jsonModel.closeType != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.closeType);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.itemList);
        // cached is written only when true. false is the optBoolean fallback on read, so leaving
        // it out loses nothing.
        if (jsonModel.cached) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.cached);
        }
        if ((jsonModel.clickArea != null) && (!jsonModel.clickArea.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.clickArea);
        // networkType is the last of the six defaulted ints, and it too is written without a zero
        // check.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.networkType);
        if (jsonModel.clickTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.clickTime);
        if (jsonModel.leaveTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.leaveTime);
        if (jsonModel.retryCount != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.retryCount);
        if ((jsonModel.sourceTag != null) && (!jsonModel.sourceTag.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.sourceTag);
        // The task group keeps the common rule: each long appears only when non-zero, matching the
        // optLong fallback on read.
        if (jsonModel.taskId != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.taskId);
        if (jsonModel.taskStartTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.taskStartTime);
        if (jsonModel.taskEndTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.taskEndTime);
        if (jsonModel.cacheBytes != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.cacheBytes);
        if ((jsonModel.taskName != null) && (!jsonModel.taskName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.taskName);
        if ((jsonModel.packageName != null) && (!jsonModel.packageName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.packageName);
        if (jsonModel.packageBytes != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.packageBytes);
        if (jsonModel.installTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.installTime);
        if (jsonModel.installStatus != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.installStatus);
        // fileList, and traceList below, are handed to putValue as they are, possibly null, just
        // as they were stored by the read.
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.fileList);
        if (jsonModel.downloadBytes != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.downloadBytes);
        JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.traceList);
        if ((jsonModel.pageName != null) && (!jsonModel.pageName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.pageName);
        if ((jsonModel.pageTitle != null) && (!jsonModel.pageTitle.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.pageTitle);
        if ((jsonModel.resourceName != null) && (!jsonModel.resourceName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.resourceName);
        if ((jsonModel.resourcePath != null) && (!jsonModel.resourcePath.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.resourcePath);
        if ((jsonModel.actionName != null) && (!jsonModel.actionName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.actionName);
        if (jsonModel.taskStatus != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.taskStatus);
        if ((jsonModel.fromPage != null) && (!jsonModel.fromPage.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.fromPage);
        if ((jsonModel.toPage != null) && (!jsonModel.toPage.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.toPage);
        if ((jsonModel.trace != null) && (!jsonModel.trace.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.trace);
        if (jsonModel.screenOrientation != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.screenOrientation);
        if (jsonModel.pageIndex != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.pageIndex);
        if ((jsonModel.sdkVersion != null) && (!jsonModel.sdkVersion.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.sdkVersion);
        if ((jsonModel.appName != null) && (!jsonModel.appName.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.appName);
        // An appVersionCode of 0 is left out, and the read restores it as 0.
        if (jsonModel.appVersionCode != 0)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.appVersionCode);
        if (jsonModel.launchDelay != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.launchDelay);
        if (jsonModel.renderDelay != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.renderDelay);
        if (jsonModel.costTime != 0L)
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.costTime);
        if ((jsonModel.deviceModel != null) && (!jsonModel.deviceModel.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.deviceModel);
        if ((jsonModel.deviceBrand != null) && (!jsonModel.deviceBrand.equals("")))
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonModel.deviceBrand);
        // The same object that was filled is returned, so a caller that passed its own JSONObject
        // gets that instance back with these keys added.
        return jsonObject;
    }

    /**
     * Adapts the JsonConverter contract to ReportEvent. A JsonModel of any other class fails the
     * cast with a ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ReportEvent) jsonModel, jsonObject);
    }

    /**
     * Delegates to the static overload. The cast makes overload resolution pick the ReportEvent
     * version, so this method does not call itself.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ReportEvent) jsonModel, jsonObject);
    }
}
