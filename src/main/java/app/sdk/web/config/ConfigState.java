package app.sdk.web.config;

/**
 * Whether the SDK's web purchase pages may be shown ({@code WebPreloader.isEnabled()}). Nothing in
 * the app switches them on, so they stay off and the app keeps to its own purchase pages.
 */
public final class ConfigState {
    public static final ConfigState INSTANCE = new ConfigState();

    private volatile boolean offline;

    private ConfigState() {
    }

    public final boolean isOffline() {
        return this.offline;
    }
}
