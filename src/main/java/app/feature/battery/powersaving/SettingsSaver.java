package app.feature.battery.powersaving;

import android.content.Context;

import app.util.AppProvider;

/**
 * Keeps the custom power-saving profile last applied, in the power-saving settings file: brightness (percent),
 * screen timeout (ms), dimming delay, and the automatic brightness, vibration and animation switches;
 * -1 stands for a value left as it was.
 */
public final class SettingsSaver {
    public static final SettingsSaver INSTANCE = new SettingsSaver();

    public void saveSettings(int brightness, int timeout, int delay, boolean autoBrightness, boolean vibrate,
                             boolean animations) {
        AppProvider.getContext().getSharedPreferences("power_saving", Context.MODE_PRIVATE).edit()
                .putInt("custom_brightness", brightness)
                .putInt("custom_timeout", timeout)
                .putInt("custom_delay", delay)
                .putBoolean("custom_auto_brightness", autoBrightness)
                .putBoolean("custom_vibrate", vibrate)
                .putBoolean("custom_animations", animations)
                .apply();
    }
}
