package com.ss.android.socialbase.appdownloader.apk;

import android.os.Build;

/** The ROM's build details. */
public class RomInfo {
    /** The ROM's version string, as the system shows it. */
    public static String getSystemVersion() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }
}
