package cn.jiguang.verifysdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jiguang.internal.JConstants;

/**
 * The verification SDK's stored values, in the application's preferences: the last configuration
 * and when it came, and the names of the providers each plan has used.
 */
public class SharedPrefs {
    static final String FILE = "cn.jiguang.verifysdk";
    static final String KEY_CONFIG = "config";
    static final String KEY_CONFIG_TIME = "config_time";
    static final String KEY_USED = "used_providers";
    static final String KEY_USED_PRIMARY = "used_providers_primary";

    private static SharedPreferences prefs() {
        Context context = JConstants.getAppContext(null);
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores the configuration and the time it came. */
    public static void saveValue(String config) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_CONFIG, config).putLong(KEY_CONFIG_TIME, System.currentTimeMillis()).apply();
        }
    }

    public static String getString(String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(KEY_CONFIG, defValue);
    }

    public static long getLongValue(long defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getLong(KEY_CONFIG_TIME, defValue);
    }

    public static void clearAll() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /** Adds a provider that the second plan used. */
    public static void appendValue(String name) {
        append(KEY_USED, name);
    }

    /** Adds a provider that the first plan used. */
    public static void appendValueCopy(String name) {
        append(KEY_USED_PRIMARY, name);
    }

    public static String[] getStringArray(String[] defValue) {
        return read(KEY_USED, defValue);
    }

    public static String[] getStringArrayFallback(String[] defValue) {
        return read(KEY_USED_PRIMARY, defValue);
    }

    private static void append(String key, String name) {
        SharedPreferences prefs = prefs();
        if (prefs == null || TextUtils.isEmpty(name)) {
            return;
        }
        String current = prefs.getString(key, "");
        for (String s : current.split(",")) {
            if (s.equals(name)) {
                return;
            }
        }
        prefs.edit().putString(key, current.isEmpty() ? name : current + "," + name).apply();
    }

    private static String[] read(String key, String[] defValue) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? "" : prefs.getString(key, "");
        return value.isEmpty() ? defValue : value.split(",");
    }
}
