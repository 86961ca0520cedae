/*
 * Listener with one method per permission outcome, granted or denied.
 */
package app.feature.cleanup.main.permission;

public interface PermissionCallback {
   void onGranted();
   void onDenied();
}
