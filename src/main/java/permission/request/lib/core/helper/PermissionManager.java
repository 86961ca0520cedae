package permission.request.lib.core.helper;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import app.platform.system.device.PermissionCallbackChain;
import permission.request.lib.core.PermissionCallback;

/** Asks for runtime permissions through the app's permission manager and answers per permission. */
public class PermissionManager {

    public static boolean hasPermissions(Context context, String... permissions) {
        return app.platform.system.device.PermissionManager.hasPermissions(context, permissions);
    }

    public static void requestPermission(final Activity activity, final PermissionCallback callback, String... permissions) {
        app.platform.system.device.PermissionManager.requestPermissions(activity, new PermissionCallbackChain() {
            @Override
            public void onResult(boolean allGranted, String... asked) {
                for (String permission : asked) {
                    if (hasPermissions(activity, permission)) {
                        callback.onGranted(permission);
                    } else {
                        callback.onDenied(permission, !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
                    }
                }
            }
        }, permissions);
    }
}
