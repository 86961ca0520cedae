/*
 * Permission callback whose denial and result handlers do nothing, so SyncActivity's request
 * ignores the outcome.
 */
package defPackage;

import android.app.Activity;

import app.platform.system.device.PermissionCallbackChain;

public final class PermissionCallback extends PermissionCallbackChain {

    @Override
    public void onDenied(Activity activity, String permission) {
    }

    @Override
    public void onResult(boolean allGranted, String... permissions) {
    }
}
