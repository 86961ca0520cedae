/*
 * Reports whether this app may show notifications as 1 (allowed), 0 (not allowed, or blocked per
 * ReportUtil) or -1 (undetermined after a failure). API 24 and above ask NotificationManager
 * directly, API 19 to 23 read the app-op mode through reflection, and older versions assume 1.
 */
package cn.jiguang.permission;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import cn.jiguang.report4.ReportUtil;

import app.ui.splash.progress.StringDecryptor;

/**
 * 检查通知权限
 */

public class NotificationChecker {

    /**
     * Return codes for callers; -1 is used alongside them for an undetermined state.
     */
    private static final int SHOW_NOTIFICATION = 1;
    private static final int HIDE_NOTIFICATION = 0;

    public static int checkNotificationStatus(Context context) {
        if (ReportUtil.isBlocked(context)) {
            Logger.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The blocked state skips all checks and returns the same value as HIDE_NOTIFICATION.
            return 0;
        }
        int result = -1;
        if (Build.VERSION.SDK_INT < 24) {
            if (Build.VERSION.SDK_INT < 19) {
                result = SHOW_NOTIFICATION;
                Logger.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                try {
                    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    String pkg = context.getApplicationContext().getPackageName();
                    int uid = appInfo.uid;

                    // Reflection finds a method taking op, uid and package name, plus the op value
                    // as a static field; the result is compared with MODE_ALLOWED, so any other
                    // mode maps to 0.
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    int check = (Integer) appOpsClass.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class, int.class, String.class).invoke(mAppOps,
                            ((Integer) appOpsClass.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get(Integer.class)).intValue(), uid, pkg);
                    result = check == AppOpsManager.MODE_ALLOWED ? SHOW_NOTIFICATION : HIDE_NOTIFICATION;
                    Logger.i(StringDecryptor.decrypt(new byte[]{-54, 24, -16, 30, -30, 30, -25, 22, -16, 30, -21, 25, -52, 18, -24, 7, -31, 5}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (result == SHOW_NOTIFICATION));
                } catch (Throwable e) {
                    result = -1;
                    Logger.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                }
            }
        } else {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A null manager leaves result at -1.
                if (notificationManager != null) {
                    result = notificationManager.areNotificationsEnabled() ? SHOW_NOTIFICATION : HIDE_NOTIFICATION;
                    Logger.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (result == SHOW_NOTIFICATION));
                }
            } catch (Throwable e) {
                result = -1;
                Logger.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            }
        }

        return result;
    }
}
