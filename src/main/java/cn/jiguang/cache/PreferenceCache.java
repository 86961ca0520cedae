package cn.jiguang.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The push core's small stored values: the notification state last reported, the device token,
 * the time each collector last ran and the config versions, in one preferences file; and the
 * events that a limit holds back.
 */
public class PreferenceCache {
    static final String FILE = "cn.jiguang.cache";
    private static final Set<Integer> limitedEvents = Collections.synchronizedSet(new HashSet<Integer>());

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getStoredAlias(Context context) {
        return prefs(context).getString("notification_state", "");
    }

    public static void setStoredHost(Context context, String state) {
        prefs(context).edit().putString("notification_state", state).apply();
    }

    public static String getStoredKey(Context context) {
        return prefs(context).getString("device_token", "");
    }

    public static void setStoredToken(Context context, String token) {
        prefs(context).edit().putString("device_token", token).apply();
    }

    public static void updateTime(Context context, String tag) {
        prefs(context).edit().putLong("time_" + tag, System.currentTimeMillis()).apply();
    }

    public static long getTime(Context context, String tag) {
        return prefs(context).getLong("time_" + tag, 0L);
    }

    public static int getIntByName(Context context, String key) {
        return prefs(context).getInt("flag_" + key, -1);
    }

    public static void saveIntFor(Context context, String key, int value) {
        prefs(context).edit().putInt("flag_" + key, value).apply();
    }

    public static String getStringFor(Context context, String key) {
        return prefs(context).getString("version_" + key, "");
    }

    public static void saveStringFor(Context context, String key, String value) {
        prefs(context).edit().putString("version_" + key, value).apply();
    }

    /** Whether a limit holds the event back. */
    public static boolean isAllowedByLimit(int eventId) {
        return limitedEvents.contains(eventId);
    }

    public static void setLimited(int eventId, boolean limited) {
        if (limited) {
            limitedEvents.add(eventId);
        } else {
            limitedEvents.remove(eventId);
        }
    }
}
