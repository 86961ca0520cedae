/*
 * Wraps MODE_PRIVATE SharedPreferences, fetched through SharePreferenceProxy on every call, with
 * typed reads and writes. Some methods take the key from the caller; others use their own keys for
 * a counter, a long, a flag and a two-slot history of session id and crash code. Writers differ:
 * commit blocks until the value is stored, while apply returns at once and stores it later.
 */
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
        // Returns 0 when the key has never been written.
        return sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
    }

    public static void saveLong(Context context, long value) {
        final String appName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, appName, mode);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        // commit is synchronous, so the value is stored by the time saveLong returns.
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveFlag(Context context, boolean value) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The boolean that commit returns is discarded, so the caller cannot tell whether the
        // write succeeded.
        editor.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).commit();
    }

    public static long readLong(Context context, String labelOfLong, long defValue) {
        final String appName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, appName, mode);
        // defValue comes back only when the key is absent; a value of another type under that key
        // makes getLong throw ClassCastException.
        return sharedPreferences.getLong(labelOfLong, defValue);
    }

    public static void clearKey(Context context) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // apply removes the key asynchronously; removing a key that is absent changes nothing.
        prefs.edit().remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).apply();
    }

    public static int readInt(Context context, String labelOfInt, int defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        return prefs.getInt(labelOfInt, defValue);
    }

    public static long readDefaultLong(Context context) {
        // A missing key reads as 0L.
        return PrefsHelper.readLong(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    @SuppressLint("ApplySharedPref")
    public static void commitLongNow(Context context, long value) {
        final SharedPreferences.Editor editor = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .edit();
        editor.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        editor.commit();
    }

    /**
     * Stores the given session and code; the previously stored pair is kept when the code changes.
     *
     * @return whether anything was written
     */
    public static boolean pushHistory(Context context, String sessId, int crashCode) {
        // Example: with no history, pushing ("s1", 3) stores s1/3 and returns true; pushing ("s2",
        // 3) then writes nothing and returns false; pushing ("s2", 5) stores s2/5 and moves s1/3
        // into the previous pair.
        final SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();
        final String previousSession = prefs.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        boolean written = false;
        // An empty string counts as no session, just like null, so this branch always writes and
        // returns true.
        if (TextUtils.isEmpty(previousSession)) {
            edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessId);
            edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashCode);
            written = true;
        } else {
            // A missing code reads as -1, so with a stored session but no code, any crashCode
            // other than -1 counts as a change.
            final int previousCode = prefs.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            if (crashCode != previousCode) {
                edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessId);
                edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashCode);
                edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), previousSession);
                edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), previousCode);
                written = true;
            }
        }
        // apply runs even when nothing was put; the result says whether values were queued, not
        // whether they reached storage.
        edit.apply();
        return written;
    }

    public static void incrementCounter(Context context) {
        final String appName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final int mode = Context.MODE_PRIVATE;
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, appName, mode);
        int counter = sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        // A missing counter starts at 0, so the first call stores 1; past Integer.MAX_VALUE the
        // value wraps to Integer.MIN_VALUE.
        counter++;
        sharedPreferences.edit().putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), counter).apply();
    }

    public static String readString(Context context, String s) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return sharedPreferences.getString(s, null);
    }

    public static void writeLong(Context context, String lastSessionTimeLabel, long now) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // apply returns before the value is stored, unlike the commit-based writers above.
        sharedPreferences.edit().putLong(lastSessionTimeLabel, now).apply();
    }

    public static void writeInt(Context context, String lastSessionTimeLabel, int now) {
        final SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        // Like writeLong, this stores an int under the caller's key with apply.
        sharedPreferences.edit().putInt(lastSessionTimeLabel, now).apply();
    }

    public static boolean isSupported(Context ctx) {
        // The context is not read; the result is true for every call.
        return true;
    }
}
