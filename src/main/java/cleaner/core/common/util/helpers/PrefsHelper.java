package cleaner.core.common.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefsHelper {

    public static void putBooleanPref(String pref, Context context, String str, boolean z) {
        SharedPreferences.Editor editor = getPrefs(context, pref).edit();
        editor.putBoolean(str, z);
        editor.apply();
    }

    public static SharedPreferences getPrefs(Context context, String pref) {
        return SharePreferenceProxy.getSharedPreferences(context.getApplicationContext(), pref, 0);
    }

    public static boolean getBooleanPref(String pref, Context context, String str, boolean z) {
        return getPrefs(context, pref).getBoolean(str, z);
    }
}
