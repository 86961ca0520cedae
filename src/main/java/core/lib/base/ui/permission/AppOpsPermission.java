/*
 * Exposes a shared instance with two helpers: one stores a request code in preferences under a
 * fixed key, and one asks AppOpsManager whether an app operation is allowed for this app's own uid
 * and package. The service name, the operation name and the preference names all come from
 * StringDecryptor at run time.
 */
package core.lib.base.ui.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;
import app.prefs.remote.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpsPermission {

    public static final AppOpsPermission instance;

    public static final String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public final void openSettingsForResult(int requestCode) {
        // Only writes requestCode through PrefsHelper under the tag key; no screen is started
        // here.
        PrefsHelper.putInt(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag, requestCode);
    }

    public final boolean isAppOpAllowed(Context context) {
        // Below API 21 the check is skipped and the operation counts as allowed.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        boolean allowed = false;
        try {
            Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNull(systemService);
            // A mode of 0 is AppOpsManager.MODE_ALLOWED. Any other mode, or any exception, such as
            // a null service failing checkNotNull, leaves the result false.
            if (((AppOpsManager) systemService).checkOpNoThrow(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.os.Process.myUid(), context.getPackageName()) == 0) {
                allowed = true;
            }
        } catch (Exception e) {

        }
        return allowed;
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        instance = new AppOpsPermission();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
