package com.ss.android.download.api.model;

/** How far a download has come, as the ad download library shows it. */
public class DownloadShortInfo {
    public long id;
    public long currentBytes;
    public long totalBytes;
}
