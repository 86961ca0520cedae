/*
 * Builds ad-download analytics events and hands them to the host app's event logger. Public entry
 * points look up per-download state in DownloadCacheManager: a DownloadTaskParams bundle from
 * createBundle, or an AdDownloadRecord from getAdModel or findAdModel. They fill a JSONObject of
 * extra fields and pass it to sendEventWithTagAndExtra or straight to sendEventInternal.
 * sendEventInternal checks the model and merges the model's metadata from buildEventJson with the
 * extras. It then builds a DownloadEvent and passes it to dispatchEvent, which either reports it
 * or logs it. Several methods also update the AdDownloadRecord (counters, error fields, start
 * time), and some persist it through DownloadPersistence after sending.
 */
package com.ss.android.downloadlib.event;

import android.os.Build;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadEvent;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadad.api.model.AdEventModel;
import com.ss.android.downloadlib.DownloadEventReporter;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.StatsJsonBuilder;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.appdownloader.notification.UnknownSourceDialog;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件打点类
 */
public class AdEventLogger {

    /**
     * Private, so callers go through getInstance; the one shared instance is created eagerly in
     * InstanceHolder.
     */
    private AdEventLogger() {

    }

    /**
     * Returns the instance held by InstanceHolder, which the JVM creates once when that class is
     * first loaded.
     */
    public static AdEventLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * @param id        下载任务 ID
     * @param clickType 事件类型
     */
    public void sendClickEvent(long id, int clickType) {
        // Passes a null DownloadInfo to sendDownloadAction; of the action types there, only type 5
        // checks for null before using it.
        sendDownloadAction(id, clickType, null);
    }

    /**
     * @param id        下载任务 ID
     * @param clickType 点击类型 1 为点击icon | 2 为点击后续按钮
     */
    public void sendClickEventLog(long id, int clickType) {
        // createBundle gathers the model, event config and controller for the id; an invalid
        // bundle cannot be attributed, so a warning is logged and nothing is sent.
        DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(id);
        if (params.isInvalid()) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Click events are opt-in through the event config; when disabled, nothing is sent and
        // ClickTracker is not called.
        if (!params.eventConfig.isEnableClickEvent()) {
            return;
        }

        DownloadEventConfig downloadEventConfig = params.eventConfig;
        // Only clickType 1 selects the item tag; 2 and any other value select the button tag.
        String tag = clickType == 1 ? downloadEventConfig.getClickItemTag() : downloadEventConfig.getClickButtonTag();
        // The config's click label is offered first and a fixed fallback second, so the fallback
        // is used only when the config gives none.
        String label = CommonUtils.firstNonEmpty(new String[]{
                params.eventConfig.getClickLabel(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        });

        JSONObject extra = new JSONObject();
        try {
            // The raw clickType is stored, so a value other than 1 or 2 is passed through
            // unchanged.
            extra.putOpt(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    clickType
            );
            // Both flags use 1 for yes and 2 for no rather than 1 and 0; with the network down,
            // the network field holds 2.
            extra.putOpt(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    UnknownSourceDialog.isNotificationEnabled() ? 1 : 2
            );
            extra.putOpt(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadUtils.isNetworkConnected(AdGlobals.getContext()) ? 1 : 2
            );
        } catch (JSONException e) {
            // A JSON failure is only printed; the event still goes out with the fields added
            // before the failure.
            e.printStackTrace();
        }

        sendEventWithTagAndExtra(tag, label, extra, params);

        // Besides the event, the click is handed to ClickTracker with the model's log extra, but
        // only when the label chosen above equals one fixed value and a model exists.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(label) && params.model != null) {
            ClickTracker.getInstance().trackClick(id, params.model.getLogExtra());
        }
    }

    public void sendDownloadStatus(DownloadInfo downloadInfo, BaseException e) {
        // A null info returns before the cache lookup is made.
        if (downloadInfo == null) {
            return;
        }

        // Maps the download back to its ad record; without one there is nothing to attribute the
        // event to, so a warning is logged and the method returns.
        AdDownloadRecord adDownloadModel = DownloadCacheManager.getInstance().findAdModel(downloadInfo);

        if (adDownloadModel == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // A record flagged as cancelled produces no event, and it is not persisted either.
        if (adDownloadModel.cancelled.get()) {
            return;
        }

        JSONObject extra = new JSONObject();

        try {
            // Base info is written first and download details second, so a key written by both
            // ends up with the later value.
            StatsJsonBuilder.fillBaseInfo(downloadInfo, extra);
            DownloadEventReporter.putDownloadInfo(extra, downloadInfo);

            // With an error, its code and message are both sent and stored on the record;
            // sendDownloadResult later reads them back through getDownloadStatus and getBackUrl.
            if (e != null) {
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getErrorCode());
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getErrorMessage());
                adDownloadModel.setDownloadStatus(e.getErrorCode());
                adDownloadModel.setBackUrl(e.getErrorMessage());
            }

            // The counter is incremented before it is read into the payload, and the record is
            // saved at the end of this method.
            adDownloadModel.incrementOpenCount();
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    adDownloadModel.getOpenCount());

            // The guard keeps a zero or unknown total out of the division; for example, 25 of 100
            // bytes gives 0.25.
            if (downloadInfo.getTotalBytes() > 0) {
                extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (double) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
            }
            // The paused and from-cache flags follow the same 1 = true, 2 = false encoding used
            // elsewhere in this class.
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    adDownloadModel.paused.get() ? 1 : 2);
            StatsJsonBuilder.fillExtraInfo(adDownloadModel, extra);
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    adDownloadModel.isFromCache() ? 1 : 2);
        } catch (JSONException je) {
            je.printStackTrace();
        }

        // Saving after sending keeps the new counter and error fields. The save runs even if a
        // JSON step above failed.
        sendEventWithTagAndExtra(adDownloadModel.getClickButtonTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, adDownloadModel);
        DownloadPersistence.getInstance().saveAdModel(adDownloadModel);
    }

    public void sendDownloadAction(long id, int eventType, DownloadInfo downloadInfo) {
        // Fails fast on an invalid bundle, like sendClickEventLog.
        DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(id);
        if (params.isInvalid()) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        String logTag = null;
        JSONObject logExtra = new JSONObject();
        // The download scene is added for every action type, including unknown ones.
        CommonUtils.putJsonSafely(logExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.getDownloadScene());

        // Types 1 to 5 each choose a tag and optional stats; any other value leaves logTag null,
        // and the event is still dispatched with a null event tag.
        switch (eventType) {
            case 1:
                logTag = CommonUtils.firstNonEmpty(new String[]{});
                break;
            case 2:
                logTag = CommonUtils.firstNonEmpty(new String[]{});
                // Type 2 adds start stats, type 3 finish stats and type 4 base info, each using
                // the caller's downloadInfo as given.
                StatsJsonBuilder.fillStartStats(downloadInfo, logExtra);
                break;
            case 3:
                logTag = CommonUtils.firstNonEmpty(new String[]{});
                StatsJsonBuilder.fillFinishStats(downloadInfo, logExtra);
                break;
            case 4:
                logTag = CommonUtils.firstNonEmpty(new String[]{});
                StatsJsonBuilder.fillBaseInfo(downloadInfo, logExtra);
                break;
            case 5:
                // Only type 5 checks downloadInfo for null. Settings and environment info are best
                // effort: any Throwable is swallowed so the event is still sent.
                if (downloadInfo != null) {
                    try {
                        StatsJsonBuilder.fillSettingsInfo(logExtra, downloadInfo.getId());
                        DownloadEventReporter.putEnvInfo(logExtra, downloadInfo);
                    } catch (Throwable throwable) {
                        // 附加信息失败时仍然上报事件
                    }
                }
                logTag = CommonUtils.firstNonEmpty(new String[]{});
                break;
            default:
                break;
        }
        // Passing type 1 gives these events priority 1 instead of the default 2; downloadId 0
        // leaves the delay to the model.
        sendEventInternal(null, logTag, logExtra, 0, 1, params);
    }

    /**
     * The tag argument travels as the label parameter, which sendEventInternal uses as the event
     * tag.
     */
    public void sendEvent(String tag, AdEventModel params) {
        sendEventWithTag(null, tag, params);
    }

    /**
     * As in sendEvent, the caller's tag becomes the event tag, with js as the extra payload.
     */
    public void sendEventWithExtra(String tag, JSONObject js, AdEventModel params) {
        sendEventWithTagAndExtra(null, tag, js, params);
    }

    /**
     * The type argument fills sendEventInternal's downloadId slot, so a positive type replaces the
     * model's delay value while priority stays at 2. For example, type 3 gives a delay of 3.
     */
    public void sendEventWithType(String tag, int type, DownloadTaskParams params) {
        sendEventInternal(null, tag, null, type, 0, params);
    }

    public void sendQuickAppFunnel(long downloadId, boolean isStart, int status) {
        DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(downloadId);
        if (params.isInvalid()) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Only downloads with a quick-app model are reported; other downloads return without a
        // warning.
        if (null == params.model.getQuickAppModel()){
            return;
        }
        // AdDownloadModel instances get funnel type 3 before the event is built from params.
        if (params.model instanceof AdDownloadModel) {
            ((AdDownloadModel) params.model).setFunnelType(3);
        }

        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isStart chooses between two fixed event tags; the status is carried in the extra.
        sendEventWithExtra(isStart ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, params);
    }

    /** Marks the quick-app funnel of the ad with its type. */
    public void sendQuickAppFunnelType(long downloadId, int funnelType) {
        // The bundle is not checked for validity; instanceof is false for a null model, so an
        // empty bundle just skips this step.
        DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(downloadId);
        if (params.model instanceof AdDownloadModel) {
            ((AdDownloadModel) params.model).setFunnelType(funnelType);
        }
        // The cached record gets the same funnel type, so the bundle model and the record agree.
        AdDownloadRecord record = DownloadCacheManager.getInstance().getAdModel(downloadId);
        if (record != null) {
            record.setFunnelType(funnelType);
        }
    }

    public void sendDownloadError(long downloadId, BaseException exception) {
        // The bundle is not checked here; sendEventInternal rejects an invalid one with a warning.
        DownloadTaskParams bundle = DownloadCacheManager.getInstance().createBundle(downloadId);
        JSONObject extra = new JSONObject();

        try {
            // This field is always 0; the error code and message are added only when an exception
            // is given.
            extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);

            if (exception != null) {
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), exception.getErrorCode());
                extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), exception.getErrorMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, bundle);
    }

    public void sendDownloadStart(DownloadInfo downloadInfo) {
        // Unlike sendDownloadStatus, a missing record returns without a warning.
        AdDownloadRecord adDownloadModel = DownloadCacheManager.getInstance().findAdModel(downloadInfo);

        if (adDownloadModel == null) {
            return;
        }

        try {
            JSONObject extra = new JSONObject();
            StatsJsonBuilder.fillBaseInfo(downloadInfo, extra);

            // The start time is stamped before sending and persisted right after the event.
            adDownloadModel.setLastStartTime(System.currentTimeMillis());

            sendEventWithTagAndExtra(adDownloadModel.getClickButtonTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, adDownloadModel);
            DownloadPersistence.getInstance().saveAdModel(adDownloadModel);
        } catch (Throwable throwable) {
            // Any failure, including in sending or saving, is printed and swallowed, so callers
            // never see it.
            throwable.printStackTrace();
        }
    }

    public void sendEventObject(JSONObject jsonObject, @NonNull AdDownloadRecord adDownloadModel) {
        // Uses the record's button tag and a fixed label; the caller's JSON is the whole extra
        // payload.
        sendEventWithTagAndExtra(adDownloadModel.getClickButtonTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonObject, adDownloadModel);
    }

    public void sendDownloadResult(DownloadInfo downloadInfo, BaseException e) {
        if (downloadInfo == null) {
            return;
        }

        AdDownloadRecord adDownloadModel = DownloadCacheManager.getInstance().findAdModel(downloadInfo);

        // A missing record returns without a warning, unlike sendDownloadStatus.
        if (adDownloadModel == null) {
            return;
        }

        if (adDownloadModel.cancelled.get()) {
            return;
        }

        JSONObject extra = new JSONObject();

        try {
            // Unlike sendDownloadStatus, this reports stored state without incrementing the
            // counter or saving the record.
            DownloadEventReporter.putDownloadInfo(extra, downloadInfo);

            // Reports the error code and message that sendDownloadStatus stored on the record.
            extra.putOpt(StringDecryptor.decrypt(new byte[]{33, -33, 46, -46, 24, -51, 51, -33, 51, -53, 52}, new byte[]{}), adDownloadModel.getDownloadStatus());
            extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adDownloadModel.getBackUrl());

            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adDownloadModel.getOpenCount());

            if (downloadInfo.getTotalBytes() > 0) {
                extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (double) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
            }

            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getStatus());

            long curTimeStamp = System.currentTimeMillis();
            // Durations are added only when the start times are set; a start of 1000 ms and a
            // current time of 6000 ms give 5000.
            if (adDownloadModel.getStartTime() > 0) {
                extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), curTimeStamp - adDownloadModel.getStartTime());
            }
            if (adDownloadModel.getEffectiveStartTime() > 0) {
                extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), curTimeStamp - adDownloadModel.getEffectiveStartTime());
            }

            // The cache, notification and paused flags all use 1 for true and 2 for false.
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    adDownloadModel.isFromCache() ? 1 : 2);
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UnknownSourceDialog.isNotificationEnabled() ? 1 : 2);
            extra.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adDownloadModel.paused.get() ? 1 : 2);
        } catch (JSONException j) {
            j.printStackTrace();
        }

        sendEventWithTagAndExtra(adDownloadModel.getClickButtonTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, adDownloadModel);
    }

    public void sendEventLabel(String label, AdEventModel params) {
        // Sends with no caller extras, so the payload carries only the label object built in
        // sendEventWithObject.
        sendEventWithObject(label, (JSONObject) null, params);
    }

    public void sendEventWithObject(String ev, JSONObject js, AdEventModel params) {
        JSONObject obj = new JSONObject();

        // The event name travels in the payload under a fixed key, not as the event tag.
        CommonUtils.putJsonSafely(obj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ev);

        // The caller's JSON and the name object are merged, and the result is sent under a fixed
        // tag and label.
        sendEventWithTagAndExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), CommonUtils.mergeJson(js, obj), params);
    }

    public void sendModelEvent(String event, @NonNull DownloadModel modelInfo, @NonNull DownloadEventConfig downloadEventConfig, @NonNull DownloadController link) {
        // Builds a fresh bundle from the given parts instead of reading DownloadCacheManager, so
        // uncached downloads can still be logged.
        sendEvent(event, new DownloadTaskParams(modelInfo.getId(), modelInfo, downloadEventConfig, link));
    }

    /**
     * @param tag 事件名称
     * @param ext 额外参数
     * @param id  广告挂载的下载id
     */
    public void sendEventById(String tag, JSONObject ext, long id) {
        // A cached ad record is used first; the bundle is only a fallback, and an invalid bundle
        // is logged as a warning instead of sent.
        AdDownloadRecord adDownloadModel = DownloadCacheManager.getInstance().getAdModel(id);

        if (adDownloadModel != null) {
            sendEventWithObject(tag, ext, adDownloadModel);
        } else {
            DownloadTaskParams bundle = DownloadCacheManager.getInstance().createBundle(id);

            if (bundle.isInvalid()) {
                DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                sendEventWithObject(tag, ext, bundle);
            }
        }
    }

    /**
     * @param tag        事件名称
     * @param downloadId 下载任务ID
     */
    public void sendEventByLogId(String tag, long downloadId) {
        AdDownloadRecord adDownloadModel = DownloadCacheManager.getInstance().getAdModel(downloadId);

        if (adDownloadModel != null) {
            sendEvent(tag, adDownloadModel);
        } else {
            // The bundle is not checked here; sendEventInternal logs a warning and drops it if it
            // is invalid.
            DownloadTaskParams params = DownloadCacheManager.getInstance().createBundle(downloadId);
            sendEvent(tag, params);
        }
    }

    public void sendEventWithTag(String tag, String label, AdEventModel params) {
        sendEventWithTagAndExtra(tag, label, null, params);
    }

    public void sendEventWithTagAndExtra(String tag, String label, JSONObject ext, AdEventModel params) {
        // Passes 0 for both delay and type, so the delay comes from params and the priority is 2.
        sendEventInternal(tag, label, ext, 0, 0, params);
    }

    private void sendEventInternal(String tag, String label, JSONObject ext, long downloadId, int type, AdEventModel params) {
        // A null model is logged as a warning and dropped.
        if (params == null) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Only DownloadTaskParams is checked for validity; an AdDownloadRecord passes straight
        // through.
        if (params instanceof DownloadTaskParams && ((DownloadTaskParams) params).isInvalid()) {
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        try {
            // The payload merges the model metadata from buildEventJson with ext, in that order. A
            // positive downloadId overrides the model's delay, and a positive type overrides the
            // default priority 2. Build or dispatch errors go to the monitor instead of being
            // thrown.
            DownloadEvent.DownloadEventBuilder downloadEventBuilder = new DownloadEvent.DownloadEventBuilder()
                    .setLabel(CommonUtils.firstNonEmpty(new String[]{}))
                    .setEventTag(label)
                    .setDefaultParams(params.getDefaultParams())
                    .setAdEvent(params.isAdEvent())
                    .setSource(params.getSource())
                    .setDelayMs(downloadId > 0 ? downloadId : params.getDelayMs())
                    .setDisplayName(params.getDisplayName())
                    .setTagList(params.getTagList())
                    .setPayload(CommonUtils.mergeJsonObjects(new JSONObject[]{
                            buildEventJson(params),
                            ext
                    }))
                    .setPacked(params.isPacked())
                    .setExtraObject(params.getExtraObject())
                    .setPriority(type > 0 ? type : 2)
                    .setShouldReport(params.shouldReport());
            DownloadEvent event = downloadEventBuilder.build();
            dispatchEvent(event);
        } catch (Exception e) {
            DownloadLogger.getInstance().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private JSONObject buildEventJson(AdEventModel event) {
        // Starts from a copy of the model's ext and params JSON, then adds the ad id, log extra,
        // SDK level, ROM values and a constant 1.
        JSONObject metaData = new JSONObject();
        try {
            CommonUtils.mergeJson(event.getExtJson(), metaData);
            CommonUtils.mergeJson(event.getParamsJson(), metaData);
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event.getAdId());
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event.getLogExtra());
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), RomUtils.getRomType());
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), RomUtils.getPropValue());
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            metaData.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), event.getStatusSource());
            // Status source 2 adds extra status info taken from the same model.
            if (event.getStatusSource() == 2) {
                StatsJsonBuilder.fillStatusInfo(metaData, event);
            }

            // HarmonyOS devices also get device info.
            if (RomUtils.isHarmonyOs()) {
                StatsJsonBuilder.fillDeviceInfo(metaData);
            }
        } catch (Exception e) {
            // Errors go to the monitor, and the partly filled object is still returned, so bad
            // metadata never stops an event.
            AdGlobals.getMonitor().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return metaData;
    }

    private void dispatchEvent(DownloadEvent event) {
        // With no event logger configured in AdGlobals, events are silently dropped.
        if (AdGlobals.getEventLogger() == null) {
            return;
        }

        // The model's shouldReport flag, copied into the event, chooses reportEvent over logEvent.
        if (event.getShouldReport()) {
            AdGlobals.getEventLogger().reportEvent(event);
        } else {
            AdGlobals.getEventLogger().logEvent(event);
        }
    }

    /**
     * Holds the shared instance, which is created when this class is first loaded.
     */
    public static class InstanceHolder {

        public static AdEventLogger instance = new AdEventLogger();

        public static AdEventLogger getInstance() {
            return instance;
        }
    }
}
