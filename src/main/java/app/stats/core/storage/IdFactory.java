package app.stats.core.storage;

import android.content.Context;

/**
 * Version facts of the installed app.
 */
public final class IdFactory {

    /** @return the version code of the app, or 0 when the package manager can't tell */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
