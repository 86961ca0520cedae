package plugins.crash.api;

import app.config3.AppConfig;

public final class ReportUtils {

    /** @return the report time in seconds */
    public static String getTimestamp(AppConfig config) {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String getCrashType(AppConfig config) {
        return config.isDebug() ? "debug" : "release";
    }
}
