package app.analytics.api;

/**
 * The listener of the older analytics interface; the platform has none by default.
 */
public interface LegacyAnalytics {
}
