package app.stats.core.storage;

import android.content.Context;

/**
 * Install-time windows of the report schedule.
 */
public final class TimeWindows {

    public static final long RECENT_INSTALL_MILLIS = 24 * 60 * 60 * 1000L;

    /** @return whether the app was first installed less than a day ago */
    public static boolean isRecentlyInstalled(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long age = System.currentTimeMillis() - installed;
            return age >= 0 && age < RECENT_INSTALL_MILLIS;
        } catch (Exception e) {
            return false;
        }
    }
}
