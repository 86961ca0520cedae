package com.ss.android.socialbase.downloader.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

/** Keeps the notifications of the SDK's downloads, by download id. */
public class DownloadNotificationManager {
    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();
    private final SparseArray<AbsNotificationItem> items = new SparseArray<>();

    public static DownloadNotificationManager getInstance() {
        return INSTANCE;
    }

    public AbsNotificationItem getNotificationItem(int id) {
        synchronized (items) {
            return items.get(id);
        }
    }

    public void addNotification(AbsNotificationItem item) {
        synchronized (items) {
            items.put(item.getId(), item);
        }
    }

    /** Takes the notification off the screen; the item stays for a later status. */
    public void hideNotification(int id) {
        Context context = DownloadComponentManager.getAppContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        }
    }

    /** Takes the notification off the screen and forgets it. */
    public void cancelNotification(int id) {
        hideNotification(id);
        synchronized (items) {
            items.remove(id);
        }
    }
}
