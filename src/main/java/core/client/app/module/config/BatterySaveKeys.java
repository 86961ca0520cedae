package core.client.app.module.config;

/** Preference keys of the battery saver's state that the saver bridge reports to the battery home page. */
public final class BatterySaveKeys {
    private BatterySaveKeys() {
    }

    public static String modeKey() {
        return "battery_save_mode";
    }

    public static String enabledKey() {
        return "battery_save_enabled";
    }

    public static String countKey() {
        return "battery_save_count";
    }
}
