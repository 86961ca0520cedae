/*
 * Receives the outcome of a permission step as either onGranted or onDenied.
 */
package core.lib.base.ui.permission;

public interface PermissionCallback {
    void onDenied();

    void onGranted();
}
