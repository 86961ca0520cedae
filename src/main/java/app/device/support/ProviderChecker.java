package app.device.support;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Whether the system's id provider gives the app a device id.
 */
public final class ProviderChecker {

    public static boolean isProviderEnabled(Context context) {
        try {
            return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
