package sdk.base.core;

import android.content.Context;

/**
 * The application's identity and remote configuration as the login code reads them; all of it
 * comes from {@link app.context.AppInfo}.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** Reads the remote configuration; a key it doesn't hold reads as empty. */
    public static final class ConfigReader {
        public String getString(String key) {
            return app.context.AppInfo.getConfigValue(key, "");
        }

        public String getConfigValue(String key) {
            return getString(key);
        }
    }

    private static final ConfigReader reader = new ConfigReader();

    public static Context getContext() {
        return app.context.AppInfo.getContext();
    }

    public static String getSerial() {
        return app.context.AppInfo.getSerial();
    }

    public static String getRegion() {
        return app.context.AppInfo.getRegion();
    }

    public static String getChannelId2() {
        return app.context.AppInfo.getChannelId();
    }

    public static ConfigReader getDefaultListener() {
        return reader;
    }
}
