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

    /** A switch of the purchase pages: VipDialog's close path, VipPurchaseActivity's price header. */
    public final boolean isCacheEnabled() {
        return flag("cache_enabled");
    }

    /** Whether VipDialog counts down to its action. */
    public final boolean isLoggingEnabled() {
        return flag("logging_enabled");
    }

    /** The seconds VipOfferDialog counts down. */
    public final int getLogLevel() {
        return (int) number("log_level");
    }

    /** Whether the purchase agreement box starts ticked. */
    public final boolean isDebugMode() {
        return flag("debug_mode");
    }

    /** Whether the purchase dialog shows its agreement box, hint and link. */
    public final boolean isVerbose() {
        return flag("verbose");
    }

    /** The text size, in dp, of the purchase dialog's hint and link. */
    public final int getMaxSize() {
        return (int) number("max_size");
    }

    /** The seconds an onboarding question waits for an answer before the guide moves on. */
    public final long getRetryBackoff() {
        return number("retry_backoff");
    }

    /** The address of the purchase pages' voice-over audio; empty when there is none. */
    public final String getVoiceOverUrl() {
        return value("voice_over_url");
    }

    /** Which of its backgrounds the purchase page shows. */
    public final String getThemeKey() {
        return value("theme_key");
    }

    /** 1 when the purchase page first offers the goods bound to the chosen one, in its offer dialog. */
    public final int getPriority() {
        return (int) number("priority");
    }

    /** The milliseconds, past its first second, that the paid guide's countdown offer runs. */
    public final long getReadTimeout() {
        return number("read_timeout");
    }

    /** The purchase pages' buy-button text. */
    public final String getUserAgent() {
        return value("user_agent");
    }

    /** The purchase dialog's hint text. */
    public final String getLocaleTag() {
        return value("locale_tag");
    }

    /** The form of the orders page's address: 1 puts the page path and {@link #getUrlSuffix()} after the base. */
    public final int getUrlMode() {
        return (int) number("url_mode");
    }

    /** The suffix of the orders page's address in its first form. */
    public final String getUrlSuffix() {
        return value("url_suffix");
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
