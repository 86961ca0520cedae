package lannovel.tneueb.info;

import android.content.Context;
import android.os.Build;

import app.context.AppInfo;

/**
 * The identity of the app and device that every request carries: package, version and device model.
 */
public final class DeviceInfo {

    public static String getIdentity(Context context) {
        return context.getPackageName() + "/" + AppInfo.getVersionCode() + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
