/*
 * Holds one preference key, set in the static initializer, and reads the string stored under that
 * key from SettingsStore, passing null as the fallback value.
 */
package app.report.dispatch;

import android.content.Context;

import app.analytics.store.SettingsStore;

import app.ui.splash.progress.StringDecryptor;

public class ConfigProvider {
    public static final String PREF_KEY;

    static {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        PREF_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * The context argument is not used; the lookup goes through SettingsStore alone.
     */
    public static String readStoredValue(Context context) {
        return SettingsStore.getStringOr(PREF_KEY, null);
    }
}
