// Stand-in for the Kuaishou ad SDK core's reward-ad play record and its download page; ad delivery is not
// rebuilt, so no reward ad was played and no download page opens.
package com.kwad.components.ad.reward.state;

import android.content.Context;

public final class RewardStateHelper {
    private RewardStateHelper() {
    }

    public static int getPlayedCount() {
        return 0;
    }

    public static void openDownloadPage(Context context) {
    }
}
