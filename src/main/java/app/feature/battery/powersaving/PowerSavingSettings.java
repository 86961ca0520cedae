package app.feature.battery.powersaving;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.config.ConfigService;

/**
 * The power-saving mode's stored settings, in the SharedPreferences file "power_saving": the low-power level,
 * the scheduled window (start and end time, start and end option), and whether a window was saved and is on.
 */
public final class PowerSavingSettings implements ConfigService {
    public static final PowerSavingSettings INSTANCE = new PowerSavingSettings();

    public static final int DEFAULT_LOW_POWER_LEVEL = 20;
    public static final int DEFAULT_START_TYPE = 2;
    public static final int DEFAULT_END_TYPE = 4;

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("power_saving", Context.MODE_PRIVATE);
    }

    public int getIntSettingTwenty() {
        return prefs().getInt("low_power_level", DEFAULT_LOW_POWER_LEVEL);
    }

    public void setLowPowerLevel(int level) {
        prefs().edit().putInt("low_power_level", level).apply();
    }

    public long getLongSettingAlt() {
        return prefs().getLong("start_millis", 0L);
    }

    public long getLongSetting() {
        return prefs().getLong("end_millis", 0L);
    }

    public int getStartType() {
        return prefs().getInt("start_type", DEFAULT_START_TYPE);
    }

    public int getIntSettingFourAlt() {
        return prefs().getInt("end_type", DEFAULT_END_TYPE);
    }

    public boolean isAdaptiveOn() {
        return prefs().getBoolean("stored", false);
    }

    public void setStoredFlag(boolean stored) {
        prefs().edit().putBoolean("stored", stored).apply();
    }

    public void setFlagValue(boolean on) {
        prefs().edit().putBoolean("on", on).apply();
    }
}
