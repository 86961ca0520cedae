package app.core.base.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences of the given name, kept in MMKV (MMKV.initialize runs first, in TinkerBaseApplication).
 */
public class MmkvSharedPreferences implements SharedPreferences {
    private final SharedPreferences kv;

    public MmkvSharedPreferences(Context context, String name, int mode) {
        this.kv = MMKV.mmkvWithID(name, mode);
    }

    @Override public Map<String, ?> getAll() { return kv.getAll(); }
    @Override public String getString(String key, String defValue) { return kv.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return kv.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return kv.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return kv.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return kv.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return kv.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return kv.contains(key); }
    @Override public Editor edit() { return kv.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { kv.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { kv.unregisterOnSharedPreferenceChangeListener(l); }
}
