// Stand-in for the Kuaishou ad SDK core's reward page closer; the reward ad page is not rebuilt.
package com.kwad.components.ad.reward;

public final class RewardCloser {
    private RewardCloser() {
    }

    public static void close(RewardContext context) {
    }
}
