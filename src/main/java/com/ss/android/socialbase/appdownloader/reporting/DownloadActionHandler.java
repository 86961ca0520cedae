package com.ss.android.socialbase.appdownloader.reporting;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A host app's handling of what the user does with a download. */
public interface DownloadActionHandler {
    void notifyEvent(int downloadId, int event, String packageName, int status, long downloadTime);

    void notifyEvent(int downloadId, int event, String packageName, String filePackageName, String extra);

    boolean shouldIntercept();

    boolean interceptInstall(int downloadId, boolean autoOpen);

    void onCancelDownload(DownloadInfo info);
}
