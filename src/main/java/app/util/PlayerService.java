package app.util;

import com.tencent.mmkv.MMKV;

/**
 * Key-value stores by name, kept in MMKV (initialized in TinkerBaseApplication).
 */
public final class PlayerService {
    private static final PlayerService INSTANCE = new PlayerService();

    public static PlayerService getInstance() {
        return INSTANCE;
    }

    /** A text setting of the app's default store. */
    public String readSetting(String key, String defaultValue) {
        return MMKV.defaultMMKV().getString(key, defaultValue);
    }

    /** Keeps a time (ms) under the key in the app's default store. */
    public void saveTime(String key, long time) {
        MMKV.defaultMMKV().edit().putLong(key, time).apply();
    }

    /** The time (ms) kept under the key by saveTime, 0 when none. */
    public long getLong(String key) {
        return MMKV.defaultMMKV().getLong(key, 0L);
    }

    public static MMKV getPrefs(String name) {
        return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE);
    }
}
