package com.ss.android.download.api.config;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The ad SDK's monitor of download faults. */
public interface DownloadMonitor {
    void monitorException(DownloadInfo info, BaseException e, int code);
}
