package lib.base.util.info;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version name, as the package manager reports it.
 */
public final class ByteUnit {

    private ByteUnit() {
    }

    public static String getVersionName() {
        Context context = app.context.AppInfo.getContext();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
