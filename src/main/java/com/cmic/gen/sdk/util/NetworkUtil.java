package com.cmic.gen.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a permission that a network or device read needs.
 */
public class NetworkUtil {
    public static boolean isAllowed(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }
}
