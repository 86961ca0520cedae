package com.ss.android.socialbase.downloader.downloader;

/** Where the download SDK keeps its downloads. */
public interface IDownloadCache {
}
