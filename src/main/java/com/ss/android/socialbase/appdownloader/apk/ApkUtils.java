package com.ss.android.socialbase.appdownloader.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ApkUtils {
    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
