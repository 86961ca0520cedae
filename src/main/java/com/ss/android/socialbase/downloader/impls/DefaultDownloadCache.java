package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.IDownloadCache;

/** The downloads kept in memory by the SDK's downloader. */
public class DefaultDownloadCache implements IDownloadCache {
    private final Downloader downloader;

    public DefaultDownloadCache(Downloader downloader) {
        this.downloader = downloader;
    }

    public Downloader getDownloadCache() {
        return downloader;
    }
}
