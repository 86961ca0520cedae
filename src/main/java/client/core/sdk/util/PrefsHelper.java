/*
 * Reads and writes private SharedPreferences files. Each getter and putter reopens the named file
 * through SharePreferenceProxy on every call.
 */
package client.core.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefsHelper {

    public static String sharedKey;

    public static String sharedName;

    public static SharedPreferences getPreferences(Context context, String key) {
        // The file is obtained through SharePreferenceProxy rather than Context directly, always
        // in MODE_PRIVATE.
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, key, Context.MODE_PRIVATE);
        return prefs;
    }

    public static SharedPreferences.Editor getEditor(Context context, String key) {
        SharedPreferences prefs = getPreferences(context, key);
        return prefs.edit();
    }

    public static String getString5(String name, Context context, String key, String defvalue) {
        // name picks the preferences file and key the entry inside it. getPreferences and
        // getEditor receive that file name as their own key parameter.
        return getPreferences(context, name).getString(key, defvalue);
    }

    public static int getInt5(String name, Context context, String key, int def) {
        return getPreferences(context, name).getInt(key, def);

    }

    public static void putString4(String name, Context context, String key, String value) {
        // apply() updates memory at once but writes to disk asynchronously, so later reads in this
        // process see the value immediately.
        getEditor(context, name).putString(key, value).apply();
    }


}
