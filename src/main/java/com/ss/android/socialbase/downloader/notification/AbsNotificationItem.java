package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The notification of one download, kept by DownloadNotificationManager. */
public abstract class AbsNotificationItem {
    private final int id;
    private int status;
    private int clickInstallTimes;
    private String title;
    private long curBytes;
    private long totalBytes;
    private final long firstShowTime = System.currentTimeMillis();
    private boolean ongoing;
    public Notification notification;

    public AbsNotificationItem(int id) {
        this.id = id;
    }

    public AbsNotificationItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /** When the item was made: the notification's time. */
    public long getFirstShowTime() {
        return firstShowTime;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void recordClickInstall() {
        clickInstallTimes++;
    }

    public int getClickInstallTimes() {
        return clickInstallTimes;
    }

    /** Takes the download's title and bytes. */
    public void updateNotificationItem(DownloadInfo downloadInfo) {
        title = downloadInfo.getTitle();
        curBytes = downloadInfo.getCurBytes();
        totalBytes = downloadInfo.getTotalBytes();
    }

    /** Puts the notification on the screen under the download's id. */
    public void notify(Notification notification) {
        Context context = DownloadComponentManager.getAppContext();
        if (context != null && notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        }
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
