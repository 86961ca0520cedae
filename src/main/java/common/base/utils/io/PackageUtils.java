package common.base.utils.io;

import android.content.Context;
import android.content.pm.PackageManager;

/** Installed packages' versions. */
public class PackageUtils {
    // the installed version code, or -1 when the package is not installed
    public static int getVersionCodeOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
