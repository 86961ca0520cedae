package com.ss.android.download.api.download;

/** How an ad download reports its events. */
public interface DownloadEventConfig {
    String getClickButtonTag();

    String getRefer();

    boolean isEnableV3Event();
}
