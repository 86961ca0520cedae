package com.kwad.framework.config;

/**
 * Debug switch of the Kuaishou SDK parts: off in this release build.
 */
public final class DebugConfig {
    public static boolean isDebug = false;

    private DebugConfig() {
    }
}
