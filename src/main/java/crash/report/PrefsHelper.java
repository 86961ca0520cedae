package crash.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public final class PrefsHelper {

    public static int readCounter(Context context) {
        final String appName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, appName, mode);
        return sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
    }

    public static void saveLong(Context context, long key) {
        final String appName1 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode1 = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences1 = SharePreferenceProxy.getSharedPreferences(context, appName1, mode1);
        final SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
        editor1.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveFlag(Context context, boolean key) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key).commit();
    }

    public static long readLong(Context context, String labelOfLong, long defValue) {
        final String appName2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode2 = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences2 = SharePreferenceProxy.getSharedPreferences(context, appName2, mode2);
        return sharedPreferences2.getLong(labelOfLong, defValue);
    }

    public static void clearKey(Context context) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        prefs.edit().remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).apply();
    }

    public static int readInt(Context context, String labelOfInt, int defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        return prefs.getInt(labelOfInt, defValue);
    }

    public static long readDefaultLong(Context context) {
        return PrefsHelper.readLong(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    @SuppressLint("ApplySharedPref")
    public static void commitLongNow(Context context, long labelOfLong) {
        final SharedPreferences.Editor editor = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                .edit();
        editor.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), labelOfLong);
        editor.commit();
    }

    /**
     * Stores the given session and code; the previously stored pair is kept when the code changes.
     *
     * @return whether anything was written
     */
    public static boolean pushHistory(Context context, String sessId, int crashCode) {
        final SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        final SharedPreferences.Editor edit = prefs.edit();
        final String gen0 = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        boolean dangerZone = false;
        if (TextUtils.isEmpty(gen0)) {
            edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessId);
            edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashCode);
            dangerZone = true;
        } else {
            final int symArchDex = prefs.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            if (crashCode != symArchDex) {
                edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessId);
                edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashCode);
                edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), gen0);
                edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), symArchDex);
                dangerZone = true;
            }
        }
        edit.apply();
        return dangerZone;
    }

    public static void incrementCounter(Context context) {
        final String appName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, appName, mode);
        int counter = sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        counter++;
        sharedPreferences.edit().putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counter).apply();
    }

    public static String readString(Context context, String s) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        return sharedPreferences.getString(s, null);
    }

    public static void writeLong(Context context, String lastSessionTimeLabel, long now) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(lastSessionTimeLabel, now).apply();
    }

    public static void writeInt(Context context, String lastSessionTimeLabel, int now) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(lastSessionTimeLabel, now).apply();
    }

    public static boolean isSupported(Context ctx) {
        return true;
    }
}
