/*
 * Holds the state of one download as a mutable record. The constructor copies values out of a
 * DownloadModel, a DownloadEventConfig and a DownloadController, and setters then record status,
 * timing and counters as the download goes on. toJson flattens the record into a JSONObject and
 * fromJson rebuilds a record from one, with fallbacks for some flags that match the field
 * initializers. The create methods go the other way, turning the stored values into fresh model,
 * event-config and controller objects through their builders. The AdInfo2 and AdEventModel methods
 * answer from these fields, several of them by delegating to other getters of the same record.
 */
package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.util.JsonMerger;
import com.ss.android.downloadad.api.constant.AdBaseConstants;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdGlobals;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Every field is public and also has a setter, so writes can skip all methods. The only locking is
 * in the two synchronized increment methods, and the cancel and pause flags are atomics.
 */
public class AdDownloadRecord implements AdInfo2, AdEventModel {

    public boolean finished;

    /**
     * Starts at 1 for records built here. fromJson reads it with optInt and no fallback, so a JSON
     * object without that value gives 0, not 1.
     */
    public int scene = 1;
    public boolean isAd = true;
    public String packageName;
    /**
     * This flag is skipped by toJson and never set by fromJson, so a rebuilt record holds its
     * initial value. The same holds for pending, successful, the three shown flags, isInstalled,
     * retryable, tracked, sourceId and downloadId.
     */
    public boolean silent;
    public String mimeType;
    public boolean pending;
    public boolean successful;
    public boolean cardShown;
    public boolean notificationShown;
    public boolean dialogShown;
    public int installStatus;
    public int downloadStatus;
    /**
     * Set to the current time by the full constructor. Afterwards setStartTime only replaces it
     * with a positive value.
     */
    public long startTime;
    public long resumeTime;
    public String backUrl;
    public String downloadFilePath;
    public long extraTimestamp;
    public long downloadTimestamp;
    public boolean shouldPatchApply;
    public int retryCount;
    public boolean retryable;
    /**
     * Changed by setAttemptCount or by the synchronized incrementAttemptCount. It is written to
     * JSON and read back by fromJson.
     */
    public int attemptCount = 0;
    public boolean fromCache = false;
    /**
     * A value of 0 means no later start was recorded. Both toJson and getEffectiveStartTime then
     * use startTime in its place.
     */
    public long lastStartTime;
    public int openCount = 0;
    /**
     * transient keeps this flag out of Java serialization. toJson does not write it either.
     */
    public transient boolean isInstalled;
    public long eventTime;
    public boolean tracked;

    /**
     * The FunnelType annotation limits the intended values to that constant set. The initializer
     * here and the fromJson fallback are both 1, and getStatusSource reports this value.
     */
    @AdBaseConstants.FunnelType
    public int funnelType = 1;
    public boolean enableComplianceDialog = true;
    public String webUrl;
    public boolean autoDownloadOnCardShow;
    /**
     * This flag and the three below it start true. In JSON they are stored as the ints 1 or 0, not
     * as booleans.
     */
    public boolean enableNewActivity = true;
    public boolean enableDirectInstall = true;
    public boolean enableAH = true;
    public boolean enableAM = true;

    /**
     * Stays -1 until setSourceId is called. It is not stored in JSON.
     */
    public long sourceId = -1;
    public int downloadId;
    public long adId;
    public long extraValue;
    public String logExtra;
    public int downloadPosition;
    public String downloadUrl;
    public String openUrl;
    /**
     * Holds whatever reference was handed in. toJson puts that same object into the output, and
     * getExtra and getExtJson return it as it is.
     */
    public JSONObject extra;
    public String refer;
    public boolean enableV3Event;
    public String clickButtonTag;
    public int linkMode;
    public int versionCode;
    public String versionName;
    public int modelType;
    public String appName;
    public String appIcon;
    public int downloadMode;
    public boolean enableBackDialog = false;
    /**
     * The references are final, so state changes go through set and get rather than through a
     * setter. toJson stores a snapshot taken with get().
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Leaves every field at its initializer, so startTime stays 0, unlike the full constructor.
     * fromJson starts from a record built this way.
     */
    public AdDownloadRecord() {
    }

    /**
     * Writes 48 values under keys returned by StringDecryptor.decrypt. The whole body is a single
     * try block: if any key lookup or put throws, the remaining puts are skipped and the exception
     * is reported. The partly filled object is still returned, so the result is never null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(new byte[]{-116, 109, -123}, new byte[]{}), adId);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extraValue);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.logExtra);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.scene);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.packageName);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.isAd);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.startTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extra);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.versionCode);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.versionName);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadPosition);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableV3Event);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.installStatus);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.clickButtonTag);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.refer);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadUrl);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableBackDialog);
            // The cancel and pause flags are read once, at the time of the call. A later set on
            // either atomic does not change this JSON.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.cancelled.get());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.paused.get());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadStatus);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.backUrl);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.openUrl);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.linkMode);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadMode);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.modelType);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.appName);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.appIcon);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.openCount);
            // Mirrors getEffectiveStartTime. With lastStartTime 0 and startTime 5000 it writes
            // 5000; after setLastStartTime(8000) it writes 8000.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), lastStartTime != 0 ? lastStartTime : startTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.attemptCount);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.resumeTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.eventTime);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.retryCount);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.fromCache);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.mimeType);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.shouldPatchApply);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadFilePath);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.downloadTimestamp);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extraTimestamp);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.finished);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.funnelType);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.webUrl);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableComplianceDialog);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.autoDownloadOnCardShow);
            // Booleans are turned into ints here, true as 1 and false as 0. fromJson turns them
            // back by comparing with 1 and uses 1 when the value is missing.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableNewActivity ? 1 : 0);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableDirectInstall ? 1 : 0);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableAH ? 1 : 0);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.enableAM ? 1 : 0);
        } catch (Exception e) {
            // The exception goes to the exception monitor from AdGlobals along with a second
            // decrypted string. It is not rethrown.
            AdGlobals.getExceptionMonitor().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    /**
     * Each call builds a new AdDownloadEventConfig carrying only the click tag, refer and V3 flag.
     * getEventConfig calls this, so every caller gets a fresh instance, and configs already
     * returned do not pick up later changes to this record.
     */
    public AdDownloadEventConfig createEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(this.clickButtonTag)
                .setRefer(this.refer)
                .setIsEnableV3Event(this.enableV3Event)
                .build();
    }

    /**
     * Only these six settings are passed to the builder. autoDownloadOnCardShow, enableNewActivity
     * and enableDirectInstall are not passed, so the returned controller holds the builder's own
     * values for them.
     */
    public AdDownloadController createDownloadController() {
        return new AdDownloadController.Builder()
                .setIsEnableBackDialog(this.enableBackDialog)
                .setLinkMode(this.linkMode)
                .setDownloadMode(this.downloadMode)
                .setEnableShowComplianceDialog(this.enableComplianceDialog)
                .setEnableAH(this.enableAH)
                .setEnableAM(this.enableAM)
                .build();
    }

    /**
     * openUrl and webUrl are wrapped in a new DeepLink, with null as its third argument, even when
     * both URLs are null. extra is passed by reference, and sourceId and downloadId are not
     * included.
     */
    public AdDownloadModel createDownloadModel() {
        return new AdDownloadModel.Builder()
                .setAdId(adId)
                .setExtraValue(this.extraValue)
                .setLogExtra(this.logExtra)
                .setPackageName(this.packageName)
                .setExtra(this.extra)
                .setIsAd(this.isAd)
                .setVersionCode(this.versionCode)
                .setVersionName(this.versionName)
                .setDownloadUrl(this.downloadUrl)
                .setModelType(this.modelType)
                .setMimeType(this.mimeType)
                .setAppName(this.appName)
                .setAppIcon(this.appIcon)
                .setDeepLink(new DeepLink(this.openUrl, this.webUrl, null))
                .build();

    }

    /**
     * Same as the four-argument constructor with downloadPosition 0.
     */
    public AdDownloadRecord(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController) {
        this(downloadModel, eventConfig, downloadController, 0);
    }

    /**
     * All three arguments must be non-null; a null one throws NullPointerException at its first
     * dereference. Fields not assigned here keep their initializers, for example scene 1,
     * funnelType 1, enableDirectInstall true, sourceId -1 and the counters 0.
     */
    public AdDownloadRecord(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, int downloadPosition) {
        this.adId = downloadModel.getId();
        this.extraValue = downloadModel.getExtraValue();
        this.logExtra = downloadModel.getLogExtra();
        this.packageName = downloadModel.getPackageName();
        this.extra = downloadModel.getExtra();
        this.isAd = downloadModel.isAd();
        this.versionCode = downloadModel.getVersionCode();
        this.versionName = downloadModel.getVersionName();
        this.downloadUrl = downloadModel.getDownloadUrl();
        // Without this check a model with no DeepLink would throw here. In that case openUrl and
        // webUrl stay null.
        if (downloadModel.getDeepLink() != null) {
            this.openUrl = downloadModel.getDeepLink().getOpenUrl();
            this.webUrl = downloadModel.getDeepLink().getWebUrl();
        }
        this.modelType = downloadModel.getModelType();
        this.appName = downloadModel.getName();
        this.appIcon = downloadModel.getAppIcon();
        this.mimeType = downloadModel.getMimeType();
        // These three values are the only ones taken from the event config. createEventConfig
        // rebuilds a config from exactly these three.
        this.clickButtonTag = eventConfig.getClickButtonTag();
        this.refer = eventConfig.getRefer();
        this.enableV3Event = eventConfig.isEnableV3Event();
        // The controller settings are copied one by one. autoDownloadOnCardShow and
        // enableNewActivity are read here, but createDownloadController does not pass them back.
        this.enableBackDialog = downloadController.isEnableBackDialog();
        this.linkMode = downloadController.getLinkMode();
        this.downloadMode = downloadController.getDownloadMode();
        this.enableComplianceDialog = downloadController.enableShowComplianceDialog();
        this.autoDownloadOnCardShow = downloadController.isAutoDownloadOnCardShow();
        this.enableNewActivity = downloadController.enableNewActivity();
        this.enableAH = downloadController.enableAH();
        this.enableAM = downloadController.enableAM();
        this.downloadPosition = downloadPosition;
        // Both timestamps take the same instant. getEffectiveStartTime therefore equals startTime
        // until setLastStartTime or setStartTime changes one of them.
        lastStartTime = startTime = System.currentTimeMillis();
        shouldPatchApply = downloadModel.shouldDownloadWithPatchApply();
    }


    /**
     * Returns null for a null argument. Otherwise it fills a new record through its setters, using
     * optX reads so that missing values fall back instead of throwing. On any exception it reports
     * it and returns the partly filled record.
     */
    public static AdDownloadRecord fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Values that are not read below keep the no-arg constructor's initializers.
        AdDownloadRecord info = new AdDownloadRecord();
        try {
            // adId, extraValue, startTime, lastStartTime, resumeTime and eventTime are read
            // through JsonMerger.optLong. extraTimestamp and downloadTimestamp use
            // JSONObject.optLong directly.
            info.setAdId(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setExtraValue(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setLogExtra(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setScene(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // org.json's optString returns an empty string for an absent key, so string fields
            // missing from the input become "" rather than null.
            info.setPackageName(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // The fallback true matches the field initializer, so a JSON object without this value
            // still reads as an ad.
            info.setAd(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true));
            // Goes through setStartTime, which ignores values of 0 or less. A missing or zero
            // value therefore leaves startTime at 0 from the no-arg constructor.
            info.setStartTime(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setVersionCode(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setVersionName(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadPosition(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setEnableV3Event(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setInstallStatus(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setClickButtonTag(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setRefer(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadUrl(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setEnableBackDialog(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // The atomics have no setters, so they are set directly. A missing value gives false.
            info.cancelled.set(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.paused.set(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadStatus(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setBackUrl(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setOpenUrl(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setLinkMode(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadMode(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setModelType(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setAppName(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setAppIcon(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // The explicit fallback 0 is the same value optInt would use without it.
            info.setOpenCount(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
            // setLastStartTime takes any value, including 0. A 0 makes getEffectiveStartTime fall
            // back to startTime.
            info.setLastStartTime(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setAttemptCount(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setResumeTime(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setEventTime(JsonMerger.optLong(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setRetryCount(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadFilePath(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setExtraTimestamp(jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setDownloadTimestamp(jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setFromCache(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setMimeType(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setShouldPatchApply(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setFinished(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // The fallback 1 matches the initializer of funnelType. The compliance flag below
            // likewise falls back to true.
            info.setFunnelType(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1));
            info.setWebUrl(jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            info.setEnableComplianceDialog(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true));
            info.setAutoDownloadOnCardShow(jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // Reads an int and tests it for 1: 1 gives true, 0 gives false, a missing value uses
            // the fallback 1 and gives true, and any other int such as 2 gives false.
            info.setEnableNewActivity(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1);
            info.setEnableDirectInstall(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1);
            info.setEnableAH(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1);
            info.setEnableAM(jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1);

            // Read last. optJSONObject gives null when the value is absent or not a JSON object,
            // so extra can end up null.
            info.setExtra(jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            // The exception is reported, not rethrown, and parsing stops at the value that failed.
            AdGlobals.getExceptionMonitor().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // A caller cannot tell a complete record from one cut short by an exception, since both
        // are returned the same way.
        return info;
    }

    @Override
    public boolean isAd() {
        return isAd;
    }

    @Override
    public long getAdId() {
        return adId;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    /**
     * Returns a fixed null. getParamsJson delegates here, and getExtraObject, getExtraInfo,
     * getJsonInfo and getStringList also return a fixed null.
     */
    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Builds a new model on every call through createDownloadModel. Two calls give separate
     * objects, so compare them by content, not identity.
     */
    @Override
    public DownloadModel getDownloadModel() {
        return createDownloadModel();
    }

    @Override
    public DownloadEventConfig getEventConfig() {
        return createEventConfig();
    }

    @Override
    public DownloadController getDownloadController() {
        return createDownloadController();
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public JSONObject getExtraInfo() {
        return null;
    }

    @Override
    public JSONObject getJsonInfo() {
        return null;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public List<String> getStringList() {
        return null;
    }

    /**
     * Returns a fixed -1 regardless of the record's state.
     */
    @Override
    public int getTypeCode() {
        return -1;
    }

    /**
     * Answers from autoDownloadOnCardShow, which the constructor read from the controller.
     */
    @Override
    public boolean isAutoDownloadEnabled() {
        return autoDownloadOnCardShow;
    }

    @Override
    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * The AdEventModel methods from here on map onto other getters: isAdEvent and shouldReport
     * give isAd, getSource gives refer, getDisplayName gives clickButtonTag, and getDelayMs gives
     * extraValue.
     */
    @Override
    public boolean isAdEvent() {
        return isAd();
    }

    @Override
    public String getSource() {
        return getRefer();
    }

    @Override
    public String getDisplayName() {
        return getClickButtonTag();
    }

    @Override
    public long getDelayMs() {
        return getExtraValue();
    }

    /**
     * Delegates to getStringList, so the result is null.
     */
    @Override
    public List<String> getTagList() {
        return getStringList();
    }

    /**
     * Reports enableV3Event.
     */
    @Override
    public boolean isPacked() {
        return isEnableV3Event();
    }

    @Override
    public boolean shouldReport() {
        return isAd();
    }

    /**
     * Delegates to getExtraInfo, so the result is null.
     */
    @Override
    public JSONObject getDefaultParams() {
        return getExtraInfo();
    }

    /**
     * Returns the same extra reference that the record holds, so changes made through it show up
     * in the record and in the next toJson.
     */
    @Override
    public JSONObject getExtJson() {
        return getExtra();
    }

    @Override
    public JSONObject getParamsJson() {
        return getExtraJson();
    }

    /**
     * Reports funnelType through getFunnelType.
     */
    @Override
    public int getStatusSource() {
        return getFunnelType();
    }

    @Override
    public int getDownloadPosition() {
        return downloadPosition;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getScene() {
        return scene;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isTracked() {
        return tracked;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getStartTime() {
        return startTime;
    }

    // Falls back to the start time when no later start was recorded.
    public long getEffectiveStartTime() {
        return lastStartTime == 0 ? startTime : lastStartTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getOpenUrl() {
        return openUrl;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    @Override
    public boolean isEnableNewActivity() {
        return enableNewActivity;
    }

    public int getOpenCount() {
        return openCount;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public boolean shouldPatchApply() {
        return shouldPatchApply;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public boolean isNotificationShown() {
        return notificationShown;
    }

    public boolean isCardShown() {
        return cardShown;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public long getExtraTimestamp() {
        return extraTimestamp;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setShouldPatchApply(boolean shouldPatchApply) {
        this.shouldPatchApply = shouldPatchApply;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    /**
     * Synchronized on this record, so concurrent increments are not lost. setOpenCount and direct
     * writes to the public field do not take this lock.
     */
    public synchronized void incrementOpenCount() {
        openCount++;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setEnableAH(boolean enableAH) {
        this.enableAH = enableAH;
    }

    public void setEnableAM(boolean enableAM) {
        this.enableAM = enableAM;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setResumeTime(long resumeTime) {
        this.resumeTime = resumeTime;
    }

    public void setExtraTimestamp(long extraTimestamp) {
        this.extraTimestamp = extraTimestamp;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public void setDownloadTimestamp(long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public void setEnableDirectInstall(boolean enableDirectInstall) {
        this.enableDirectInstall = enableDirectInstall;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    public void setEnableComplianceDialog(boolean enableComplianceDialog) {
        this.enableComplianceDialog = enableComplianceDialog;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    /**
     * Uses the same lock on this record as incrementOpenCount. setAttemptCount and direct field
     * writes bypass it.
     */
    public synchronized void incrementAttemptCount() {
        ++attemptCount;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }


    public void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    /**
     * Takes any value without a check. 0 marks "no later start", which getEffectiveStartTime and
     * toJson both turn into startTime.
     */
    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setNotificationShown(boolean notificationShown) {
        this.notificationShown = notificationShown;
    }

    public void setCardShown(boolean cardShown) {
        this.cardShown = cardShown;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Only positive values are stored. setStartTime(0) or setStartTime(-1) leaves the previous
     * value in place, unlike setLastStartTime, which accepts anything.
     */
    public void setStartTime(long startTime) {
        if (startTime > 0)
            this.startTime = startTime;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    public void setDownloadPosition(int downloadPosition) {
        this.downloadPosition = downloadPosition;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    /**
     * Stores the reference, not a copy. Later changes to the passed object show up in toJson and
     * createDownloadModel.
     */
    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setEnableV3Event(boolean enableV3Event) {
        this.enableV3Event = enableV3Event;
    }

    public void setClickButtonTag(String clickButtonTag) {
        this.clickButtonTag = clickButtonTag;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setEnableBackDialog(boolean enableBackDialog) {
        this.enableBackDialog = enableBackDialog;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setAutoDownloadOnCardShow(boolean autoDownloadOnCardShow) {
        this.autoDownloadOnCardShow = autoDownloadOnCardShow;
    }

    public void setEnableNewActivity(boolean enableNewActivity) {
        this.enableNewActivity = enableNewActivity;
    }


}
