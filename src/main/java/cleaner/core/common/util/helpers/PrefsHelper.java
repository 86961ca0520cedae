/*
 * Reads and writes boolean values in a named private preferences file. Access goes through
 * SharePreferenceProxy with the application context, so the Context passed in is not held
 * directly.
 */
package cleaner.core.common.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefsHelper {

    public static void putBooleanPref(String pref, Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context, pref).edit();
        editor.putBoolean(key, value);
        // apply() commits in memory at once and writes to disk asynchronously, so a following
        // getBooleanPref sees the new value.
        editor.apply();
    }

    public static SharedPreferences getPrefs(Context context, String pref) {
        return SharePreferenceProxy.getSharedPreferences(context.getApplicationContext(), pref, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPref(String pref, Context context, String key, boolean defaultValue) {
        return getPrefs(context, pref).getBoolean(key, defaultValue);
    }
}
