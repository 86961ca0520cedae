package app.stats.core.storage;

import android.content.Context;

/**
 * The stats SDK's feature switches. The server's configuration sets them in the stats
 * preferences; a switch that was never set is on.
 */
public final class FeatureGate {

    public static boolean isEnabled(String feature) {
        return PrefsStore.getDefaultPrefs().getBoolean(feature, true);
    }

    /** Whether the activity durations are sampled. */
    public static boolean isSampleAllowed() {
        return isEnabled("feature_sample");
    }

    /** Whether the debug report codes are sent. */
    public static boolean isFeatureThreeAllowed(Context context) {
        return isEnabled("feature_3");
    }

    /** Whether the network request metrics are sent. */
    public static boolean isFeatureFourAllowed(Context context) {
        return isEnabled("feature_4");
    }

    /** Whether the rejected event parameters are reported. */
    public static boolean isFeatureFiveAllowed(Context context) {
        return isEnabled("feature_5");
    }
}
