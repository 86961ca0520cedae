package app.flags;

/** The switch that AuthInitializer sets before it registers the device-id collector. */
public final class FeatureFlags {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
