package app.client.core.biz.config;

/**
 * Login switches of the remote configuration; both are on unless the configuration turns them off.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    private static boolean isOn(String key) {
        return !"0".equals(app.context.AppInfo.getConfigValue(key, "1"));
    }

    /** Whether the one-tap (carrier) login is offered. */
    public final boolean isPhoneLoginEnabled() {
        return isOn("phone_login_enabled");
    }

    /** Whether the login dialog is shown while a login is prepared. */
    public final boolean isPrefetchEnabled() {
        return isOn("login_dialog_enabled");
    }
}
