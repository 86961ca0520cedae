package com.ss.android.downloadlib.helper;

import com.ss.android.downloadlib.addownload.AdGlobals;

/** Whether a switch of the ad SDK's settings is on. */
public class FlagChecker {
    public static boolean isEnabled(String key) {
        return AdGlobals.getSettings().optInt(key, 0) == 1;
    }
}
