// Stand-in for the Kuaishou ad SDK core's request checker, whose checks the ad server's config turns on;
// that server is not rebuilt, so no check is on.
package com.kwad.components.core.check;

import com.kwad.sdk.internal.api.SceneImpl;

public final class AdRequestChecker {
    private static final AdRequestChecker INSTANCE = new AdRequestChecker();

    private AdRequestChecker() {
    }

    public static AdRequestChecker getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String method) {
        return false;
    }

    public int getMode() {
        return 0;
    }
}
