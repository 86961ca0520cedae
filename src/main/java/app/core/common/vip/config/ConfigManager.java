package app.core.common.vip.config;

import android.content.Context;

import app.context.AppInfo;

/**
 * The membership pages' web settings from the remote configuration: the base address of the orders page (key
 * "vip_web_base_url"), read once and kept until {@link #refresh(boolean)} drops it.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    private String baseUrl;

    private ConfigManager() {
    }

    public String getBaseUrl(Context context) {
        if (baseUrl == null) {
            String value = AppInfo.getConfigValue("vip_web_base_url", "");
            baseUrl = value == null ? "" : value;
        }
        return baseUrl;
    }

    /** Drops the kept settings when forced, so that the next read takes the configuration's current ones. */
    public void refresh(boolean force) {
        if (force) {
            baseUrl = null;
        }
    }
}
