package app.platform.system.device;

import android.app.Activity;

/** The outcome of a runtime-permission request made through PermissionManager. */
public abstract class PermissionCallbackChain {
    public void onResult(boolean allGranted, String... permissions) {
    }

    /** Called before the request when the user already refused it once. */
    public void onDenied(Activity activity, String permission) {
    }
}
