/*
 * Schedules delayed checks for an ad download and, when a check finds the download or install
 * unfinished, reposts its progress notification and logs the outcome. Public schedule methods
 * choose a delay in seconds and pass it to one of three checks: download, install or app. The
 * delay is either read per download from DownloadSetting with a fallback of 5, or fixed at 5. Each
 * check returns early unless its setting reads 1, caches the icon URL, and posts a runnable
 * through AppDownloaderHolder after the delay converted to milliseconds. When the runnable fires
 * it re-reads the download, records a check code plus a skip code or the notification result in a
 * JSON object, and sends it as an event.
 */
package com.ss.android.downloadlib.handler;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.AppDownloaderHolder;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.StatsJsonBuilder;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotificationItem;
import com.ss.android.socialbase.appdownloader.notification.IconCache;
import com.ss.android.socialbase.appdownloader.notification.UnknownSourceDialog;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DownloadTaskHandler {

    public void scheduleResumeByDefault(@NonNull AdDownloadRecord model) {
        // optInt returns an int that widens to long; with the fallback of 5 seconds,
        // scheduleAppCheck waits 5 * 1000 = 5000 ms.
        long resumeTimeout = DownloadSetting.obtain(model.getDownloadId())
                .optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        scheduleAppCheck(model, resumeTimeout);
    }

    public void scheduleInstallByDefault(@NonNull AdDownloadRecord model) {
        long installTimeout = DownloadSetting.obtain(model.getDownloadId())
                .optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        scheduleInstallCheck(model, installTimeout);
    }

    public void scheduleNotificationByDefault(AdDownloadRecord model) {
        // Only this entry point tolerates a null model; the other public schedule methods
        // dereference it at once.
        if (model == null) {
            return;
        }
        long timeout = DownloadSetting.obtain(model.getDownloadId())
                .optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        scheduleDownloadCheck(model, timeout);
    }

    /**
     * Shares scheduleInstallCheck with scheduleInstallByDefault but skips the setting lookup and
     * always waits 5 seconds.
     */
    public void scheduleInstalledByDefault(@NonNull AdDownloadRecord model) {
        long checkDelay = 5;
        scheduleInstallCheck(model, checkDelay);
    }

    public void scheduleDefaultDelay(@NonNull AdDownloadRecord model) {
        long checkDelay = 5;
        scheduleAppCheck(model, checkDelay);
    }

    private DownloadTaskHandler() {
    }

    public static DownloadTaskHandler getInstance() {
        return DownloadTaskHandler.InstanceHolder.get();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance()
     * call. The field is public and not final, so other code can replace it.
     */
    public static class InstanceHolder {

        public static DownloadTaskHandler INSTANCE = new DownloadTaskHandler();

        public static DownloadTaskHandler get() {
            return INSTANCE;
        }
    }

    private void scheduleDownloadCheck(@NonNull final AdDownloadRecord model, long timeout) {
        final int downloadId = model.getDownloadId();
        DownloadSetting setting = DownloadSetting.obtain(downloadId);
        // Any value other than 1 cancels the check: no icon is cached and nothing is scheduled or
        // logged.
        if (setting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 1) {
            return;
        }
        cacheIcon(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The download is looked up again when the runnable fires, so the decision
                // reflects the state after the delay, not at scheduling time.
                DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
                JSONObject extraJson = new JSONObject();
                // Code 1 marks the download check; the install and app checks write 2 and 3 at the
                // same point.
                CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
                StatsJsonBuilder.fillBaseInfo(downloadInfo, extraJson);
                // Skipped with code 1001 when the download is gone, its status is anything but -2,
                // or it is paused waiting for Wi-Fi. Only status -2 without that pause flag
                // reaches showNotification.
                if (downloadInfo == null || -2 != downloadInfo.getStatus() || downloadInfo.isPauseReserveOnWifi()) {
                    CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1001);
                } else {
                    showNotification(downloadId, model, extraJson);
                }
                // Sent on every run, after any event showNotification already sent with this same
                // JSON object, so a shown notification produces two events.
                AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
            }
        };
        AppDownloaderHolder threadManager = AppDownloaderHolder.getInstance();
        threadManager.scheduleDelayed(runnable, timeout * 1000);
    }

    private void scheduleInstallCheck(@NonNull final AdDownloadRecord model, long timeout) {
        final int downloadId = model.getDownloadId();
        DownloadSetting setting = DownloadSetting.obtain(downloadId);
        if (setting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 1) {
            return;
        }
        cacheIcon(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
                JSONObject extraJson = new JSONObject();
                CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2);
                StatsJsonBuilder.fillBaseInfo(downloadInfo, extraJson);
                // An installed app skips the notification with code 1002, and the app check does
                // the same with 1003. This test uses the model, so it runs even when the download
                // record is gone.
                if (CommonUtils.isAdModelInstalled(model)) {
                    CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1002);
                } else {
                    showNotification(downloadId, model, extraJson);
                }
                AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
            }
        };
        AppDownloaderHolder threadManager = AppDownloaderHolder.getInstance();
        threadManager.scheduleDelayed(runnable, timeout * 1000);
    }

    public void scheduleDefault(AdDownloadRecord model) {
        long timeout = 5;
        scheduleDownloadCheck(model, timeout);
    }

    public void scheduleAppCheck(@NonNull final AdDownloadRecord model, long timeout) {
        final int downloadId = model.getDownloadId();
        DownloadSetting setting = DownloadSetting.obtain(downloadId);
        if (setting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 1) {
            return;
        }
        cacheIcon(downloadId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
                JSONObject extraJson = new JSONObject();
                CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
                StatsJsonBuilder.fillBaseInfo(downloadInfo, extraJson);
                if (CommonUtils.isAdModelInstalled(model)) {
                    CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1003);
                } else {
                    showNotification(downloadId, model, extraJson);
                }
                AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
            }
        };
        AppDownloaderHolder threadManager = AppDownloaderHolder.getInstance();
        threadManager.scheduleDelayed(runnable, timeout * 1000);
    }

    private void showNotification(int downloadId, AdDownloadRecord model, JSONObject extraJson) {
        // Each early return only writes a code into the caller's JSON: 1004 when notifications are
        // disabled, 1005 when the download is gone. The caller then sends it, and no event is sent
        // from here in those cases.
        if (!UnknownSourceDialog.isNotificationEnabled()) {
            CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1004);
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            CommonUtils.putJsonSafely(extraJson, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1005);
            return;
        }
        // Any existing notification item for this id is cancelled before a new one is built from
        // the current DownloadInfo and added.
        if (DownloadNotificationManager.getInstance().getNotificationItem(downloadId) != null) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadId);
        }
        DownloadNotificationItem notificationItem = new DownloadNotificationItem(
                AdGlobals.getContext(), downloadId, downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
        notificationItem.setCurBytes(downloadInfo.getCurBytes());
        notificationItem.setTotalBytes(downloadInfo.getTotalBytes());
        // Progress and status are set before the item is registered and shown, so the first
        // updateNotification already displays the current bytes and state.
        notificationItem.refreshStatus(downloadInfo.getStatus(), null, false, false);
        DownloadNotificationManager.getInstance().addNotification(notificationItem);
        notificationItem.updateNotification(null, false);
        AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
    }

    public void cacheIcon(int downloadId) {
        // The download is looked up only when no icon is cached for this id. If the download is
        // unknown, nothing is cached and a later check tries again.
        if (IconCache.getInstance().getIcon(downloadId) == null) {
            DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
            if (downloadInfo != null) {
                IconCache.getInstance().putIcon(downloadId, downloadInfo.getIconUrl());
            }
        }
    }
}
