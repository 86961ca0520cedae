package com.ss.android.socialbase.appdownloader;

import com.velvoro.zbqlbhorcts.R;

/** The layout, views, colours and icons of a download's notification. */
public class ThemeHelper {
    public static int getNotificationLayoutId() {
        return R.layout.download_notification;
    }

    public static int getRootViewId() {
        return R.id.download_notification_root;
    }

    public static int getBackgroundColorId() {
        return R.color.download_notification_background;
    }

    public static int getIconImageId() {
        return R.id.download_notification_icon;
    }

    public static int getTitleTextId() {
        return R.id.download_notification_title;
    }

    public static int getProgressGroupId() {
        return R.id.download_notification_progress_group;
    }

    public static int getDefaultProgressBarId() {
        return R.id.download_notification_progress;
    }

    public static int getLargeProgressBarId() {
        return R.id.download_notification_progress_large;
    }

    public static int getSizeTextId() {
        return R.id.download_notification_size;
    }

    public static int getStatusTextId() {
        return R.id.download_notification_status;
    }

    public static int getSummaryGroupId() {
        return R.id.download_notification_summary_group;
    }

    public static int getSummarySizeTextId() {
        return R.id.download_notification_summary_size;
    }

    public static int getSummaryStatusTextId() {
        return R.id.download_notification_summary_status;
    }

    public static int getActionButtonId() {
        return R.id.download_notification_action;
    }

    public static int getBackgroundResId() {
        return R.drawable.download_notification_button;
    }

    public static int getDownloadingIconId() {
        return R.drawable.download_notification_downloading;
    }

    public static int getPausedIconId() {
        return R.drawable.download_notification_paused;
    }

    public static int getFinishedIconId() {
        return R.drawable.download_notification_finished;
    }
}
