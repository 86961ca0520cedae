/*
 * Decides whether a runtime permission can still be asked for, and opens a settings screen for a
 * package using an intent whose action, category and data come from StringDecryptor.decrypt.
 * openAppDetails tries a parsed URI first, then Uri.fromParts, and logs brand, model and release
 * through EventLogger only when both launches throw.
 */
package app.platform.system.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.ui.splash.progress.StringDecryptor;

public class PermissionHelper {

    public static boolean isPermissionRequestable(@NonNull Activity activity, @NonNull String permission) {
        boolean showRationale;
        if (activity == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        // The result is true when the stored flag for this permission is false, or when the system
        // asks for a rationale; only a set flag with no rationale gives false.
        return !PrefsHelper.getPrimaryFlag(activity, permission) || showRationale;
    }

    public static void openAppDetails(@NonNull final Context context, @NonNull String packageName) {

        final Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packageName));
        // Without an Activity there is no task to launch into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);

        } catch (Exception ignored) {
            // Same intent, with its data replaced by a URI built from a scheme, the package name
            // and no fragment.
            intent.setData(Uri.fromParts(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName, null));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                EventLogger.logEventWithThree(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        "" + Build.BRAND + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Build.MODEL,
                        Build.VERSION.RELEASE);
            }
        }
    }

    public static void openOwnAppDetails(@NonNull final Context context) {
        openAppDetails(context, context.getPackageName());
    }
}
