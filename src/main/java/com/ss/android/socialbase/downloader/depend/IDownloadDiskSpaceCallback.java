package com.ss.android.socialbase.downloader.depend;

/** Told once the disk has been cleaned. */
public interface IDownloadDiskSpaceCallback {
    void onDiskCleaned();
}
