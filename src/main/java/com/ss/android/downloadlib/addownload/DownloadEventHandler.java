/*
 * Lazily created singleton that defers download follow-up events onto a main-looper WeakHandler.
 * On delivery it decides which event to log and whether to start an install. scheduleDownloadEvent
 * packs the download data into a DownloadRecord and posts message 200, either as a retry with arg1
 * set to 2 or after a rate-limited delay. handleMessage unpacks each record into
 * handleDownloadEvent, so all follow-up work runs on the main thread. lastEventTime is shared
 * across calls to space out consecutive posts.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;
import com.ss.android.downloadlib.addownload.dialog.DownloadDialogManager;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.downloadlib.helper.WeakHandler;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.SystemUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DownloadEventHandler implements WeakHandler.Callback {
    public static final String EMPTY = "";
    /**
     * Bound to the main looper, so every posted record is handled on the UI thread whichever
     * thread scheduled it.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public static DownloadEventHandler instance;
    /**
     * Time reserved for the latest regular post; it can lie in the future when a post was pushed
     * back to respect the minimum interval.
     */
    public long lastEventTime;

    /**
     * Double-checked lock: only the first caller that finds no instance enters the synchronized
     * block and creates it.
     */
    public static DownloadEventHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadEventHandler.class) {
                if (instance == null) {
                    instance = new DownloadEventHandler();
                }
            }
        }
        return instance;
    }

    public void scheduleDownloadEvent(@NonNull DownloadInfo downloadInfo, long adId, long modelId, String eventTag, String appName, String packageName, String extra){
        DownloadRecord downloadRecord = new DownloadRecord(downloadInfo.getId(), adId, modelId, eventTag, appName, packageName, extra);
        DownloadSetting downloadSettings = DownloadSetting.obtain(downloadInfo.getId());
        // This branch applies only when the per-download setting is explicitly 0 (its default is
        // 1), one of the two ROM checks matches, and the named service exists.
        if (downloadSettings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 0
                && (RomUtils.isVersionMatchC() || RomUtils.isVersionMatchA())
                && SystemUtils.checkServiceExists(AdGlobals.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // If the temp-cache flag is false or absent, this reports at once and then falls
            // through to the regular scheduling below. The JSON is reported with code 5 only if
            // both puts succeed; otherwise it is reported with code -1.
            if (!DownloadUtils.getBoolean(downloadInfo.getTempCacheData().get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), false)) {
                AdDownloadRecord downloadModel = DownloadCacheManager.getInstance().getAdModel(downloadRecord.modelId);
                JSONObject downloadModelJson = new JSONObject();
                int eventTagCode = -1;
                try {
                    downloadModelJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    downloadModelJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    eventTagCode = 5;
                } catch (Exception ignored) {
                }
                BaseException baseException = new BaseException(eventTagCode, downloadModelJson.toString());
                AdGlobals.getDownloadMonitor().monitorException(null, baseException, eventTagCode);
                AdEventLogger.getInstance().sendEventWithTagAndExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModelJson, downloadModel);
            } else {
                // Retry path: arg1 = 2 marks the record for the extra report in
                // handleDownloadEvent. The return skips the regular rate-limited post.
                Message message = handler.obtainMessage(200, downloadRecord);
                message.arg1 = 2;
                // The delay defaults to 60000 ms when the setting is absent.
                int retryScheduleTimeOut = downloadSettings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 60000);
                handler.sendMessageDelayed(message, retryScheduleTimeOut);
                return;
            }
        }

        // When scheduling is disabled nothing is posted, though the branch above may already have
        // sent its report.
        if (!DownloadSettingsHelper.isScheduleEnabled()) {
            return;
        }
        // Keep consecutive events at least the minimum interval apart
        long timeGap = System.currentTimeMillis() - lastEventTime;
        long delayTime = DownloadSettingsHelper.getScheduleDelay();
        // Example: minimum interval 1000 ms, schedule delay 500 ms, last post 300 ms ago.
        // timeDelta is 700, the message waits 1200 ms, and lastEventTime becomes now + 700.
        if (timeGap < DownloadSettingsHelper.getMinScheduleInterval()) {
            long timeDelta = DownloadSettingsHelper.getMinScheduleInterval() - timeGap;
            delayTime = delayTime + timeDelta;
            lastEventTime = System.currentTimeMillis() + timeDelta;
        } else {
            lastEventTime = System.currentTimeMillis();
        }
        // arg1 stays 0 here, so the handler skips the type-2 report.
        handler.sendMessageDelayed(handler.obtainMessage(200, downloadRecord), delayTime);
    }

    /**
     * Returns without logging if there is no interceptor, if the interceptor asks to intercept, or
     * if the record is null.
     */
    private void handleDownloadEvent(DownloadRecord downloadRecord, int type) {
        if (AdGlobals.getEventInterceptor() == null) {
            return;
        }
        if (AdGlobals.getEventInterceptor().shouldIntercept()) {
            return;
        }
        if (downloadRecord == null) {
            return;
        }
        int eventTagCode = -1;
        // Reached only from the retry path. It reports code 4 when a package named by appName is
        // installed and code 5 when it is not, or code -1 if a JSON put throws.
        if (2 == type) {
            AdDownloadRecord downloadModel = DownloadCacheManager.getInstance().getAdModel(downloadRecord.modelId);
            JSONObject downloadModelJson = new JSONObject();
            try {
                downloadModelJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (CommonUtils.isPackageInstalled(AdGlobals.getContext(), downloadRecord.appName)) {
                    downloadModelJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    eventTagCode = 4;
                } else {
                    downloadModelJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    eventTagCode = 5;
                }
            } catch (Exception ignored) {
            }
            BaseException baseException = new BaseException(eventTagCode, downloadModelJson.toString());
            AdGlobals.getDownloadMonitor().monitorException(null, baseException, eventTagCode);
            AdEventLogger.getInstance().sendEventWithTagAndExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadModelJson, downloadModel);
        }
        // Three outcomes follow. If the package is installed, one event is logged. If the file at
        // extra is missing, another event is logged. Otherwise an install is started from the
        // record's adId, narrowed to int, unless the dialog manager reports this package as
        // current.
        if (CommonUtils.isPackageInstalled(AdGlobals.getContext(), downloadRecord.appName)) {
            AdEventLogger.getInstance().sendEventByLogId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadRecord.modelId);
        } else if (!CommonUtils.fileExists(downloadRecord.extra)) {
            AdEventLogger.getInstance().sendEventByLogId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadRecord.modelId);
        } else {
            if (DownloadDialogManager.getInstance().isCurrentPackage(downloadRecord.appName)) {
                AdEventLogger.getInstance().sendEventByLogId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadRecord.modelId);
                return;
            }
            AdEventLogger.getInstance().sendEventByLogId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadRecord.modelId);
            DownloadInstallHelper.startInstall(AdGlobals.getContext(), (int) downloadRecord.adId, true);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored, and arg1 carries the type that
        // handleDownloadEvent checks.
        if (msg.what == 200) {
            DownloadRecord downloadRecord = (DownloadRecord) msg.obj;
            handleDownloadEvent(downloadRecord, msg.arg1);
        }
    }

}
