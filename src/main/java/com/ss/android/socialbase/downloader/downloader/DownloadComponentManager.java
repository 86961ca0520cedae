package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** The download SDK's shared parts; its context is set by the SDK's handler service when it starts. */
public class DownloadComponentManager {
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
