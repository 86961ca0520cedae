// Stand-in for the Kuaishou ad SDK core's scene switches from the ad server's settings; that server is not
// rebuilt, so scene loading is off and bid records go nowhere.
package com.kwad.sdk.core.settings;

public final class SceneSwitches {
    private SceneSwitches() {
    }

    public static boolean isSceneEnabled() {
        return false;
    }

    public static void recordScene(long bidPrice, String bidSource) {
    }
}
