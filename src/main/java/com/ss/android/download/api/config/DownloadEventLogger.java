package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadEvent;

/** Takes the ad download library's events; the ad SDK that embeds the library hands it in. */
public interface DownloadEventLogger {
    void reportEvent(DownloadEvent event);

    void logEvent(DownloadEvent event);
}
