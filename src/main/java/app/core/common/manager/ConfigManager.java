package app.core.common.manager;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The battery home page's settings, kept in the SharedPreferences file "battery_home": whether the promotion
 * entry was opened, how many charge and discharge runs are left, and how many minutes a run stays marked.
 */
public final class ConfigManager {
    public static final Companion Companion = new Companion();

    public final SharedPreferences prefs;

    public ConfigManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isConfigLoaded() {
        return prefs.getBoolean("promo_opened", false);
    }

    public void onEntryClicked() {
        prefs.edit().putBoolean("promo_opened", true).apply();
    }

    public void clearCache() {
        prefs.edit().remove("promo_opened").apply();
    }

    public long getChargeCount() {
        return prefs.getLong("charge_count", 1L);
    }

    public boolean canCharge() {
        return prefs.getBoolean("charge_enabled", true);
    }

    public long getDischargeCount() {
        return prefs.getLong("discharge_count", 1L);
    }

    public boolean canDischarge() {
        return prefs.getBoolean("discharge_enabled", true);
    }

    public int getTimeoutMinutes() {
        return prefs.getInt("timeout_minutes", 30);
    }

    public int getChargeResetMinutes() {
        return prefs.getInt("charge_reset_minutes", 30);
    }

    public int getDischargeResetMinutes() {
        return prefs.getInt("discharge_reset_minutes", 30);
    }

    public static final class Companion {
        private ConfigManager instance;

        public final synchronized ConfigManager getInstance() {
            if (instance == null) {
                instance = new ConfigManager(ActivityThread.currentApplication().getSharedPreferences("battery_home", Context.MODE_PRIVATE));
            }
            return instance;
        }
    }
}
