/*
 * Builds event bundles and forwards them to AppInfo.dispatchEvent, gated by one static switch. The
 * three shorter logEvent overloads pass null for their missing values and funnel into logEventAll.
 * logEventAll puts the key under a decrypted name, adds each non-empty value under its own
 * decrypted name, and calls sendBundle. Nothing is sent while sEnabled is false, which is its
 * default until setEnabled(true) is called.
 */
package app.platform.system.device;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;

public class EventLogger {

    public static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void logEvent(@NonNull String key) {
        logEventWithTwo(key, null);
    }

    public static void logEventWithTwo(@NonNull String key, String value) {
        logEventWithThree(key, value, null);
    }

    public static void logEventWithThree(@NonNull String key, String value1, String value2) {
        logEventAll(key, value1, value2, null);
    }

    public static void logEventAll(@NonNull String key, String value1, String value2, String value3) {
        if (!sEnabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
        // Null and empty strings are both skipped, so an empty value leaves its entry out of the
        // bundle rather than storing an empty string.
        if (!TextUtils.isEmpty(value1)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value1);
        }
        if (!TextUtils.isEmpty(value2)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value2);
        }
        if (!TextUtils.isEmpty(value3)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value3);
        }
        sendBundle(bundle);
    }

    public static void sendBundle(@NonNull Bundle bundle) {
        // Checked again here because sendBundle is public and can be called directly with a bundle
        // built elsewhere.
        if (!sEnabled || null == bundle) {
            return;
        }
        AppInfo.dispatchEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 67247477, bundle);
    }

}
