package com.ss.android.socialbase.downloader.depend;

/** Frees disk space for a download; true when enough is free afterwards. */
public interface IDownloadDiskSpaceHandler {
    boolean cleanUpDisk(long needReleaseSize, long totalSize, IDownloadDiskSpaceCallback callback);
}
