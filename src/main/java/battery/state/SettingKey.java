/*
 * Eight setting identifiers. allSettings returns a newly allocated array of all eight in
 * declaration order, so changing it affects neither later calls nor the enum.
 */
package battery.state;

public enum SettingKey {
    FORCE_STOP,
    BATTERY_USAGE_DETAIL,
    NFC,
    LOCATION_SERVER,
    DARK_MODE,
    SOUNDS,
    REFRESH_RATE,
    VOICE_ASSISTANT;

    public static final SettingKey[] allSettings() {

        return new SettingKey[] {

            SettingKey.FORCE_STOP,
            SettingKey.BATTERY_USAGE_DETAIL,
            SettingKey.NFC,
            SettingKey.LOCATION_SERVER,
            SettingKey.DARK_MODE,
            SettingKey.SOUNDS,
            SettingKey.REFRESH_RATE,
            SettingKey.VOICE_ASSISTANT,
        };
    }
}
