package app.cleaner.core.feature.safety;

import android.content.Context;

/**
 * The check the scan engine's start asks before it starts the engine. The tree names no rule
 * that blocks a device, so no device is blocked.
 */
public final class SafetyChecker {
    public static final SafetyChecker checker = new SafetyChecker();

    public final boolean isBlocked(Context context) {
        return false;
    }
}
