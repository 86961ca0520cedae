/*
 * Reads and writes strings in one private SharedPreferences file, opened through
 * SharePreferenceProxy with the application context on every call.
 */
package app.download.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefsStore {
    public static SharedPreferences getPrefs(Context context) {
        final SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context.getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        return (prefs);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        final SharedPreferences.Editor mEditor = getPrefs(context).edit();
        mEditor.putString(key, value);
        // apply() updates the in-memory copy at once and writes to disk in the background without
        // reporting failure.
        mEditor.apply();
    }
}
