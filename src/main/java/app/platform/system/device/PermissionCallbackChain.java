package app.platform.system.device;

import android.app.Activity;

/** The outcome of a runtime-permission request made through PermissionManager. */
public interface PermissionCallbackChain {
    void onResult(boolean allGranted, String... permissions);

    /** Called before the request when the user already refused it once. */
    default void onRationale(Activity activity, String permission) {
    }
}
