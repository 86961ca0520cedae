/*
 * Handles a downloader's request for disk space by running the cache cleanups, measuring available
 * space before and after, optionally sleeping briefly, and reporting the outcome. A clean runs
 * only when a per-download setting enables it and a minimum interval has passed since the last
 * clean stored in DownloadCleanupState. setDownloadId must be called first, because the id selects
 * both the settings and the download info used for reporting. The callback is told only when space
 * after cleaning reaches totalSize.
 */
package com.ss.android.downloadlib.addownload.clean;

import com.ss.android.download.api.config.SpaceCleanCallback;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.DownloadEventReporter;
import com.ss.android.downloadlib.helper.AdLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

public class DiskSpaceCleaner implements IDownloadDiskSpaceHandler {

    public int downloadId; // 记录下载id,用于获取下载配置信息

    /**
     * Requires the enabling setting to equal exactly 1, and the time since the last clean to be at
     * least the configured interval, which defaults to 600000 ms. While lastCleanTime is still 0,
     * the elapsed time equals the current epoch time, so the first clean passes unless the
     * interval is set larger than that.
     */
    private boolean isCleanIntervalElapsed(DownloadSetting settings) {
        if (settings.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) != 1) {
            return false;
        }
        long needInterval = settings.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 10 * 60 * 1000);
        long cleanIntervalTime = System.currentTimeMillis() - DownloadCleanupState.getInstance().getLastCleanTime();
        if (cleanIntervalTime < needInterval) {
            return false;
        }
        return true;
    }

    @Override
    public boolean cleanUpDisk(long needReleaseSize, long totalSize, IDownloadDiskSpaceCallback callback) {
        DownloadSetting settings = DownloadSetting.obtain(downloadId);
        if (!isCleanIntervalElapsed(settings)) {
            return false;
        }
        long startCleanTime = System.currentTimeMillis();
        // The timestamp is stored before cleaning begins, so requests that arrive while this clean
        // runs are also held off for the interval.
        DownloadCleanupState.getInstance().markCleanTime();
        long preCleanDiskSpace = CommonUtils.getAvailableSpace(0);

        cleanupCaches();

        long postCleanDiskSpace = CommonUtils.getAvailableSpace(0);
        // nowTime is taken before any wait, so the reported clean time excludes the sleep, which
        // is reported separately as waitTime.
        long nowTime = System.currentTimeMillis();
        long waitTime = 0;
        // The method sleeps only when space is still below totalSize, and it measures again only
        // if a sleep actually happened. For example, needing 200 MB with 150 MB free after
        // cleaning, and a wait setting of 3000, sleeps 3 s and then re-reads the space.
        if (postCleanDiskSpace < totalSize) {
            waitTime = waitBeforeClean(settings);
            if (waitTime > 0) {
                postCleanDiskSpace = CommonUtils.getAvailableSpace(0);
            }
        }
        // cleanupSize is negative if available space dropped while the clean ran.
        long cleanupSize = postCleanDiskSpace - preCleanDiskSpace;
        long releaseSpaceTime = nowTime - startCleanTime;
        AdLogger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalSize + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + postCleanDiskSpace + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cleanupSize, null);
        reportCleanResult(preCleanDiskSpace, postCleanDiskSpace, totalSize, releaseSpaceTime, waitTime);
        // needReleaseSize is not consulted; success is judged only against totalSize.
        if (postCleanDiskSpace < totalSize) {
            return false;
        }
        if (callback != null) {
            callback.onDiskCleaned();
        }
        return true;
    }

    /**
     * The host app's space callback runs first, if one is registered, followed by both file passes
     * of CacheFileUtils.
     */
    private void cleanupCaches() {
        SpaceCleanCallback downloadCallback = AdGlobals.getDownloadCallback();
        if (downloadCallback != null) {
            downloadCallback.cleanSpace();
        }

        // 清理下载缓存文件
        CacheFileUtils.cleanExpiredDownloads();
        CacheFileUtils.cleanStaleSuccessFiles();
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * Skips reporting when the download info no longer exists. The last argument is true only when
     * space is strictly above releaseDiskSpace, which is totalSize here, so space exactly equal to
     * it returns true from cleanUpDisk while this flag is false.
     */
    private void reportCleanResult(long preCleanDiskSpace, long latestDiskSpace, long releaseDiskSpace, long cleanTime, long waitTime) {
        DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        try {
            DownloadEventReporter.getInstance().report(downloadInfo, preCleanDiskSpace, latestDiskSpace, releaseDiskSpace, cleanTime, waitTime, latestDiskSpace > releaseDiskSpace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a non-positive setting and caps the wait at 5000 ms, so a setting of 8000
     * sleeps 5000 and returns 5000. The sleep blocks the calling thread. An interrupt is printed,
     * and the capped value is still returned.
     */
    private long waitBeforeClean(DownloadSetting settings) {
        long maxWaitTime = settings.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        if (maxWaitTime <= 0) {
            return 0;
        }
        if (maxWaitTime > 5000) {
            maxWaitTime = 5000;
        }
        AdLogger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxWaitTime, null);
        try {
            Thread.sleep(maxWaitTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AdLogger.log(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        return maxWaitTime;
    }
}
