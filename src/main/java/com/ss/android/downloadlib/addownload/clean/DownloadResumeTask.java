/*
 * Runs as a background task to recover disk space for an unfinished download. It then either
 * restarts the download or hands it to the app downloader to wait. It looks up the ad record for
 * the download, logs an event, and computes the space needed from a configured ratio over the
 * total size. It then runs the CacheFileUtils cleanups and compares the available space afterwards
 * with that need. The record is saved only on the success path, before the restart is requested.
 */
package com.ss.android.downloadlib.addownload.clean;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadResumeTask implements Runnable {

    public DownloadInfo info;

    public DownloadResumeTask(DownloadInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        // Nothing happens without a download info or a matching ad record, so no event is logged
        // for untracked downloads.
        if (info == null) {
            return;
        }
        DownloadCacheManager cacheManager = DownloadCacheManager.getInstance();
        AdDownloadRecord model = cacheManager.findAdModel(info);
        if (model == null) {
            return;
        }
        AdEventLogger.getInstance().sendEventLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);

        double configRatio = DownloadSettingsHelper.getSettingDouble(info.getId());
        // The space needed is (ratio + 1) times the total size, minus the bytes already
        // downloaded. For example, ratio 0.5, 100 MB total and 40 MB done give keepSpace 150 MB
        // and needClean 110 MB.
        long keepSpace = Double.valueOf((configRatio + 1) * info.getTotalBytes()).longValue();
        long needClean = keepSpace - info.getCurBytes();
        long availableSpaceBefore = CommonUtils.getAvailableSpace(0);
        // releaseWifi is called before cleaning whenever an app downloader is present, whatever
        // the outcome.
        if (AdGlobals.getAppDownloader() != null) {
            AdGlobals.getAppDownloader().releaseWifi();
        }
        CacheFileUtils.cleanExpiredDownloads();
        CacheFileUtils.cleanStaleSuccessFiles();
        // The external cache is wiped only when the flag setting for the record's download id is
        // set.
        if (DownloadSettingsHelper.isIntFlagSet(model.getDownloadId())) {
            CacheFileUtils.clearExternalCache(AdGlobals.getContext());
        }
        long availableSpaceAfter = CommonUtils.getAvailableSpace(0);
        // Success compares total available space, not the amount freed, against needClean.
        boolean isClean = availableSpaceAfter >= needClean;
        if (isClean) {
            // The record is updated and saved before the restart is requested. The logged extra is
            // the change in available space, which can be negative.
            model.setDownloadFilePath(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            DownloadPersistence.getInstance().saveAdModel(model);
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), availableSpaceAfter - availableSpaceBefore);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
            Downloader.getInstance(AdGlobals.getContext()).restart(info.getId());
        } else {
            if (AdGlobals.getAppDownloader() != null) {
                // With an app downloader, the record is marked not pending, an empty callback is
                // registered under its download URL, and reserveWifi is asked to wait for
                // needClean bytes. Only a true result marks the record silent. These record
                // changes are not saved here.
                model.setPending(false);
                DownloadCleanupState.getInstance().putCallback(model.getDownloadUrl(), new CleanupCallback() {
                });
                boolean isPending = AdGlobals.getAppDownloader().reserveWifi(info.getId(), info.getUrl(), true, needClean);
                if (isPending) {
                    model.setSilent(true);
                }
            } else {
                // Without an app downloader, an event carrying the value 3 is logged, and no
                // restart is requested.
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraJson, model);
            }
        }
    }
}
