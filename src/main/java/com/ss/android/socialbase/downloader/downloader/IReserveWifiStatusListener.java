package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told when a download that waits for Wi-Fi changes its state. */
public interface IReserveWifiStatusListener {
    void onStatusChanged(DownloadInfo info, int status, int cache);
}
