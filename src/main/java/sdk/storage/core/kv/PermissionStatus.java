package sdk.storage.core.kv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's "permission_status" preferences: when the usage-permission flows last ran, and the flags and counters other parts keep there, by key. */
public final class PermissionStatus {
    public static final PermissionStatus prefs = new PermissionStatus();

    private PermissionStatus() {
    }

    private SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("permission_status", Context.MODE_PRIVATE);
    }

    public static PermissionStatus getInstance() {
        return prefs;
    }

    public int indexOf(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return store().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        store().edit().putLong(key, value).apply();
    }
}
