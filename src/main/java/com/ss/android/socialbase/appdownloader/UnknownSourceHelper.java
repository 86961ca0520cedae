package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Sends the user to allow installs from this app first, when Android asks for it. */
public class UnknownSourceHelper {
    /** True when the install intent is held back because the app may not install packages yet. */
    public static boolean interceptInstallIntent(Context context, DownloadInfo info, Intent installIntent, boolean autoOpen) {
        if (Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls()) {
            return false;
        }
        return InstallInterceptor.tryJump(context, installIntent, 0, null);
    }
}
