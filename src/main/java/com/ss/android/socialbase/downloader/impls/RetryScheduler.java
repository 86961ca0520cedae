package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

/** Goes on with a download paused for Wi-Fi once Wi-Fi is there; else the handler service's status action does it later. */
public class RetryScheduler {
    private static final RetryScheduler INSTANCE = new RetryScheduler();

    public static RetryScheduler getInstance() {
        return INSTANCE;
    }

    public void tryStartScheduleRetry(DownloadInfo info) {
        if (info != null && DownloadUtils.isWifi(DownloadComponentManager.getAppContext())) {
            info.stopPauseReserveOnWifi();
            Downloader.getInstance(DownloadComponentManager.getAppContext()).resume(info.getId());
        }
    }
}
