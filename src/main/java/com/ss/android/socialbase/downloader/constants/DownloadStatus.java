package com.ss.android.socialbase.downloader.constants;

/** Status codes of a download: positive while it runs, -1 failed, -2 paused, -3 done, -4 cancelled. */
public class DownloadStatus {
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 4;
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int SUCCESSED = -3;
    public static final int CANCELED = -4;

    public static boolean isDownloading(int status) {
        return status > 0 && status != 11;
    }

    public static boolean isDownloadOver(int status) {
        return status == SUCCESSED || status == FAILED || status == CANCELED;
    }
}
