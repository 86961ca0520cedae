package app.core.common.services;

import app.context.AppInfo;
import app.core.shared.services.ConfigProvider;

/**
 * The remote configuration as the {@link ConfigProvider} service: the resident notification picks its text by the
 * configuration's version (key "config_version"); a configuration that holds none reads as version 0.
 */
public final class ConfigManager implements ConfigProvider {
    public static final ConfigManager INSTANCE = new ConfigManager();

    private Integer version;

    private ConfigManager() {
    }

    @Override
    public boolean isConfigLoaded() {
        return version != null;
    }

    @Override
    public int getConfigVersion() {
        if (version == null) {
            try {
                version = Integer.parseInt(AppInfo.getConfigValue("config_version", "0").trim());
            } catch (NumberFormatException e) {
                version = 0;
            }
        }
        return version;
    }

    @Override
    public void clearCache() {
        version = null;
    }

    @Override
    public void reload() {
        clearCache();
        getConfigVersion();
    }

    @Override
    public boolean isDebugMode() {
        return AppInfo.isDebuggable();
    }
}
