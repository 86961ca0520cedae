package core.runtime.base.config.settings;

import app.context.AppInfo;

/**
 * The membership and guide settings of the remote configuration, each under its own key; a setting
 * the configuration doesn't hold reads as off, zero or empty.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    private static String value(String key) {
        String value = AppInfo.getConfigValue(key, "");
        return value == null ? "" : value;
    }

    private static long number(String key) {
        try {
            return Long.parseLong(value(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static boolean flag(String key) {
        return number(key) == 1L;
    }

    /** Whether the guide shows its first (SplashActivity3) form rather than its second. */
    public final boolean isPrefetch() {
        return flag("guide_style");
    }

    public static boolean isHttp2Enabled() {
        return flag("http2_enabled");
    }

    public static boolean isCompressionEnabled() {
        return flag("compression_enabled");
    }

    public static int getMaxRetries() {
        return (int) number("max_retries");
    }

    public static int getPoolSize() {
        return (int) number("pool_size");
    }

    public static int getQueueSize() {
        return (int) number("queue_size");
    }

    public static int getBufferSize() {
        return (int) number("buffer_size");
    }

    public static long getCacheTime() {
        return number("cache_time");
    }

    public static long getCacheTtlHours() {
        return number("cache_ttl_hours");
    }

    public static String getProxyHost() {
        return value("proxy_host");
    }

    /** The setting under the given key, as text. */
    public static String removeToken(String key) {
        return value(key);
    }

    /** The setting under the given key, as a number. */
    public static int getLevelFor(String key) {
        return (int) number(key);
    }

    /** The setting under the given key, or the fallback when the configuration has none. */
    public static String combineKey(String key, String fallback) {
        String value = value(key);
        return value.isEmpty() ? fallback : value;
    }
}
