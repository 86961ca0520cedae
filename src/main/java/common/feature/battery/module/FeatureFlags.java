/*
 * Holds one switch, fixed at false by the static initializer, that gates this module's info
 * logging.
 */
package common.feature.battery.module;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE;
    public static final boolean ENABLED;

    public final boolean isEnabled() {
        return FeatureFlags.ENABLED;
    }

    static {
        ENABLED = false;
        INSTANCE = new FeatureFlags();
    }
}
