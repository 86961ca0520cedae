package app.context.common.support;

import android.content.Context;

/**
 * Permission check that gives {@code PackageManager.PERMISSION_GRANTED} (0) or a denial.
 */
public final class PermissionHelper {

    public static int checkPermission(Context context, String permission) {
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
