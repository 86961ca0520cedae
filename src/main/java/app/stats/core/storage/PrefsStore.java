package app.stats.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppInfo;

/**
 * The stats SDK's own preferences: the settings and switches it keeps between starts.
 */
public final class PrefsStore {

    public static final String NAME = "stats_prefs";

    public static SharedPreferences getDefaultPrefs() {
        return AppInfo.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return getDefaultPrefs().getLong(key, defValue);
    }

    public static void putLongToDefault(String key, long value) {
        getDefaultPrefs().edit().putLong(key, value).apply();
    }
}
