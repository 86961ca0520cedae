package app.device.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the device-identity code: flags and texts in two files of their own.
 */
public final class SharedPrefs {

    public static final String NAME = "device_identity";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences flags(Context context) {
        return context.getSharedPreferences(NAME + "_flags", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return flags(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        flags(context).edit().putBoolean(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
