// Stand-in for the Kuaishou ad SDK core's shake-tip settings of full-screen ads (from the ad server's
// config); that server is not rebuilt, so the shake tips are not shown.
package com.kwad.components.ad.fullscreen.config;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class FullScreenShakeConfig {
    private FullScreenShakeConfig() {
    }

    public static boolean shouldShowShakeTips(Context context, AdTemplate adTemplate) {
        return false;
    }

    public static void onShakeTipsShown(Context context) {
    }
}
