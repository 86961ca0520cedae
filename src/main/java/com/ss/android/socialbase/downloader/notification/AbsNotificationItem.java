package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.downloader.exception.BaseException;

/** The notification of one download, kept by DownloadNotificationManager. */
public abstract class AbsNotificationItem {
    private final int id;
    private int status;
    private int clickInstallTimes;

    public AbsNotificationItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void recordClickInstall() {
        clickInstallTimes++;
    }

    public int getClickInstallTimes() {
        return clickInstallTimes;
    }

    /** Shows the download's new status. */
    public void refreshStatus(int status, BaseException error, boolean z, boolean force) {
        if (force || this.status != status) {
            this.status = status;
            updateNotification(error, z);
        }
    }

    public abstract void updateNotification(BaseException error, boolean z);
}
