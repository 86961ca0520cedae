package com.kwad.framework.build;

/**
 * Build switches of the Kuaishou SDK parts: this is a release build.
 */
public final class BuildFlags {
    public static boolean isDebug = false;

    private BuildFlags() {
    }
}
