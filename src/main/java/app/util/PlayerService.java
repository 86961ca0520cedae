package app.util;

import com.tencent.mmkv.MMKV;

/**
 * Key-value stores by name, kept in MMKV (initialized in TinkerBaseApplication).
 */
public final class PlayerService {

    public static MMKV getPrefs(String name) {
        return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE);
    }
}
