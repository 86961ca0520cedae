package app.context.common;

import app.context.AppInfo;

/**
 * The platform state that the network helpers look at.
 */
public final class AppState {

    public static boolean isConnected() {
        return AppInfo.isConnected();
    }

    /** Data may be collected once the platform has been set up by the start. */
    public static boolean isCollectionAllowed() {
        return AppInfo.isInitialized();
    }
}
