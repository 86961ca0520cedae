package permission.request.lib.core;

import androidx.annotation.NonNull;

/** Told, for each permission asked, whether it was granted. */
public abstract class PermissionCallback {

    public void onGranted(@NonNull String permission) {
    }

    public void onDenied(@NonNull String permission, boolean neverAskAgain) {
    }
}
