package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Keeps the unknown-source screen that is in front, so that an install can close it first. */
public class UnknownSourceTracker {
    private static final UnknownSourceTracker INSTANCE = new UnknownSourceTracker();
    private WeakReference<Activity> activity;

    public static UnknownSourceTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    /** Installs the finished download once the screen is closed. */
    public int tryInstall(Context context, int downloadId, boolean autoOpen) {
        activity = null;
        return DownloadInstallHelper.installFromFile(context, downloadId, autoOpen);
    }
}
