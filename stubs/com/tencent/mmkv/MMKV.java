/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose storage is native code that can't load on the JVM.
 * It keeps each MMKV instance's values in the Android SharedPreferences file "mmkv.<id>".
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static Context context;
    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Sets up the storage root (files/mmkv) and returns its path. */
    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    @Override public Map<String, ?> getAll() { return store.getAll(); }
    @Override public String getString(String key, String defValue) { Object value = store.getAll().get(key); return value instanceof String ? (String) value : defValue; }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return store.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return (int) varint(key, defValue); }
    @Override public long getLong(String key, long defValue) { return varint(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return store.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return varint(key, defValue ? 1 : 0) != 0; }

    /** MMKV keeps bytes, not types: a boolean, int or long reads back as any of the three, as its varint decoding does; a string read of a value of another type gives the default. */
    private long varint(String key, long defValue) {
        Object value = store.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value instanceof Integer || value instanceof Long ? ((Number) value).longValue() : defValue;
    }
    @Override public boolean contains(String key) { return store.contains(key); }
    @Override public Editor edit() { return store.edit(); }
    public Editor putBoolean(String key, boolean value) { Editor e = store.edit().putBoolean(key, value); e.apply(); return e; }
    public Editor putInt(String key, int value) { Editor e = store.edit().putInt(key, value); e.apply(); return e; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { store.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { store.unregisterOnSharedPreferenceChangeListener(l); }
}
