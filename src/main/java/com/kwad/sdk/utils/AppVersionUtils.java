package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The host app's version name.
 */
public final class AppVersionUtils {
    private AppVersionUtils() {
    }

    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
