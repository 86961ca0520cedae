package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Answers, for the SDK's notification handling, what a download may do next. */
public class DownloadProcessDispatcher {
    private static final DownloadProcessDispatcher INSTANCE = new DownloadProcessDispatcher();

    public static DownloadProcessDispatcher getInstance() {
        return INSTANCE;
    }

    /** A paused or failed download whose engine still knows it can go on from its bytes. */
    public boolean canResume(int id) {
        if (DownloadComponentManager.getAppContext() == null) {
            return false;
        }
        DownloadInfo info = Downloader.getInstance(DownloadComponentManager.getAppContext()).getDownloadInfo(id);
        return info != null && (info.getStatus() == DownloadStatus.PAUSED || info.getStatus() == DownloadStatus.FAILED);
    }

    /** The host app registers no click callback for a download. */
    public INotificationClickCallback getNotificationClickCallback(int id) {
        return null;
    }
}
