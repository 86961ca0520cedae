package com.ss.android.socialbase.appdownloader.apk;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** The ROM's build details. */
public class RomInfo {
    /** The ROM's version string, as the system shows it. */
    public static String getSystemVersion() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }

    /** Whether the app may install packages from unknown sources. */
    public static boolean isInstallAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isMiuiRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether an su binary is on the device. */
    public static boolean isRootDevice() {
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }
}
