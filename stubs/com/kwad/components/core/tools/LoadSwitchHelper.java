// Stand-in for the Kuaishou ad SDK core's load switches, which the ad server's config turns on; that
// server is not rebuilt, so no switch is on.
package com.kwad.components.core.tools;

import com.kwad.sdk.internal.api.SceneImpl;

public final class LoadSwitchHelper {
    private static final LoadSwitchHelper INSTANCE = new LoadSwitchHelper();

    private LoadSwitchHelper() {
    }

    public static LoadSwitchHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String method) {
        return false;
    }
}
