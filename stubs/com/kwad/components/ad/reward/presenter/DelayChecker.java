// Stand-in for the Kuaishou ad SDK core's check whether skipping a reward video waits for its page; the
// reward ad page is not rebuilt, so it never waits.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardContext;

public final class DelayChecker {
    private DelayChecker() {
    }

    public static boolean shouldDelay(RewardContext context) {
        return false;
    }
}
