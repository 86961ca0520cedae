package app.config;

import app.stats.core.storage.PrefsStore;

/**
 * The stats SDK's report mode, kept in its preferences: 0 reports every event, 1 only the
 * session and page events, 2 none.
 */
public final class ModeController {

    public static final String KEY_MODE = "report_mode";

    public static int loadMode() {
        return PrefsStore.getDefaultPrefs().getInt(KEY_MODE, 0);
    }
}
