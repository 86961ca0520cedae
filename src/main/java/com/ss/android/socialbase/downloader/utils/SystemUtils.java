package com.ss.android.socialbase.downloader.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class SystemUtils {
    /** True when the given package has the given service. */
    public static boolean checkServiceExists(Context context, String packageName, String className) {
        try {
            Intent intent = new Intent().setComponent(new ComponentName(packageName, className));
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
            return services != null && !services.isEmpty();
        } catch (Throwable t) {
            return false;
        }
    }
}
