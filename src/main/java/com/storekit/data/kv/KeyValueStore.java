package com.storekit.data.kv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's default key-value store, kept in the SharedPreferences file "kv.default". */
public final class KeyValueStore {
    private static KeyValueStore defaultStore;
    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized KeyValueStore getDefault() {
        if (defaultStore == null) {
            defaultStore = new KeyValueStore(ActivityThread.currentApplication().getSharedPreferences("kv.default", Context.MODE_PRIVATE));
        }
        return defaultStore;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
