package app.util;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/**
 * The running application, for code that has no context at hand.
 */
public final class AppProvider {

    private AppProvider() {
    }

    public static Application get() {
        return ActivityThread.currentApplication();
    }

    public static Context getContext() {
        return get();
    }
}
