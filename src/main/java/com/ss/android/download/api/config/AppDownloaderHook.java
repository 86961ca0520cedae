package com.ss.android.download.api.config;

/** The ad SDK's hook on ad downloads: tracking and the Wi-Fi reservation of a download. */
public interface AppDownloaderHook {
    void trackDownload(long adId);

    boolean reserveWifi(int downloadId, String url, boolean fromClick, long maxTime);

    boolean isWifiReserved();

    void cancelWifiReserve();

    void releaseWifi();

    long getTimeout();
}
