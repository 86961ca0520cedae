package app.prefs.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes named preference files: (context, file name, key, default).
 */
public final class PrefsHelper {
    /** The name under which the binder registry hands out the cross-process preference service. */
    public static final String PREFERENCE_SERVICE = "preferences";

    /** Puts the preference service (PreferenceService) up in the binder registry under {@link #PREFERENCE_SERVICE}. */
    public static void init(Context context) {
        app.core.binder.BinderRegistry.addProvider((ctx, name) -> PREFERENCE_SERVICE.equals(name) ? new PreferenceService(ctx) : null);
    }

    public static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return prefs(context, name).getLong(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static float getFloat(Context context, String name, String key, float defaultValue) {
        return prefs(context, name).getFloat(key, defaultValue);
    }

    public static void putFloat(Context context, String name, String key, float value) {
        prefs(context, name).edit().putFloat(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String name, String key) {
        return prefs(context, name).getStringSet(key, null);
    }

    public static void putStringSet(Context context, String name, String key, Set<String> value) {
        prefs(context, name).edit().putStringSet(key, value).apply();
    }

    public static boolean contains(Context context, String name, String key) {
        return prefs(context, name).contains(key);
    }

    /** Writes the map's entries into the file, each by its type (a set as a string set). */
    public static void putAll(Context context, String name, Map<?, ?> values) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                Set<String> set = new java.util.HashSet<>();
                for (Object item : (Set<?>) value) {
                    set.add(String.valueOf(item));
                }
                editor.putStringSet(key, set);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return prefs(context, name).getAll();
    }

    /** Writes the bundle's string, int, long and boolean entries into the file. */
    public static void putBundle(Context context, String name, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    /** Empties the file. */
    public static void remove(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }

    public static void remove(Context context, String name, String key) {
        prefs(context, name).edit().remove(key).apply();
    }

    /** A list kept as a JSON array string; null when none was stored. */
    public static List<String> getStringList(Context context, String name, String key) {
        String value = getString(context, name, key, null);
        if (value == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    public static void putStringList(Context context, String name, String key, List<String> list) {
        putString(context, name, key, new JSONArray(list).toString());
    }
}
