/*
 * Wraps one SharedPreferences instance, opened lazily by s through SharePreferenceProxy under the
 * name in a, with typed getters a(...) and setters b(...) keyed by strings. Each single-purpose
 * method pairs a key from StringDecryptor with one of these, reading with a fixed default (0L,
 * null, true or false) or writing the given value. l adds a once-per-UTC-day check on a timestamp
 * stored in seconds. f uses m and g to move a stored string out of preferences into a file.
 */
package cn.jiguang.bs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class g {

    /**
     * Set on the first call to s and reused afterwards, so the Context passed to later calls is
     * not used to open preferences again.
     */
    public static SharedPreferences b;
    /**
     * Preferences name handed to the proxy; it only matters until the first s call, because b is
     * cached from then on.
     */
    public static String a = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static int a(Context context, int defaultValue) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), defaultValue);
    }

    public static int a(Context context, String key, int defaultValue) {
        // SharedPreferences getters throw ClassCastException when the key already holds a value of
        // another type, so each key must keep one type across these overloads.
        return s(context).getInt(key, defaultValue);
    }

    public static long a(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static long a(Context context, String key, long defaultValue) {
        return s(context).getLong(key, defaultValue);
    }

    public static String a(Context context, String key, String defaultValue) {
        return s(context).getString(key, defaultValue);
    }

    public static void a(Context context, long value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void a(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void a(Context context, boolean value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static boolean a(Context context, String key, boolean defaultValue) {
        return s(context).getBoolean(key, defaultValue);
    }

    public static long b(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static void b(Context context, int value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void b(Context context, long value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void b(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    /**
     * putInt returns the same editor, so on API 9 and up the change is applied asynchronously and
     * then committed synchronously as well; below API 9 only commit runs, since apply first
     * appeared there.
     */
    public static void b(Context context, String key, int value) {
        SharedPreferences.Editor editor = s(context).edit();
        SharedPreferences.Editor apply = editor.putInt(key, value);
        if (Build.VERSION.SDK_INT >= 9) {
            apply.apply();
        }
        editor.commit();
    }

    public static void b(Context context, String key, long value) {
        SharedPreferences.Editor editor = s(context).edit();
        SharedPreferences.Editor apply = editor.putLong(key, value);
        if (Build.VERSION.SDK_INT >= 9) {
            apply.apply();
        }
        editor.commit();
    }

    public static void b(Context context, String key, String value) {
        SharedPreferences.Editor editor = s(context).edit();
        // putString with a null value is equivalent to removing the key, which is how g(context,
        // null) clears the stored string.
        SharedPreferences.Editor apply = editor.putString(key, value);
        if (Build.VERSION.SDK_INT >= 9) {
            apply.apply();
        }
        editor.commit();
    }

    public static void b(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = s(context).edit();
        SharedPreferences.Editor apply = editor.putBoolean(key, value);
        if (Build.VERSION.SDK_INT >= 9) {
            apply.apply();
        }
        editor.commit();
    }

    public static void b(Context context, boolean value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static String c(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void c(Context context, long value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void c(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static String d(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void d(Context context, long value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    @Deprecated
    public static void d(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static String e(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void e(Context context, long value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    @Deprecated
    public static void e(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    @Deprecated
    public static String f(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void f(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    @Deprecated
    public static String g(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void g(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static String h(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void h(Context context, String value) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static long i(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static void j(Context context) {
        // Stores the current time in milliseconds, whereas l stores and compares seconds.
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    public static boolean k(Context context) {
        // A missing key reads as true here, unlike o, whose missing key reads as false.
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
    }

    /** True while the current UTC day is the day of the stored time (seconds); stores the current time when none is stored yet. */
    public static boolean l(Context context) {
        // A stored value of zero or less counts as absent: the current time in seconds is stored
        // and the check passes.
        long lastRequestTime = a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        if (lastRequestTime <= 0L) {
            b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000L);
            return true;
        }
        // nextTime minus its remainder modulo 86400 is midnight UTC starting the day after the
        // stored time. For example, stored 90000 (01:00 on UTC day 1) gives 176400, minus 3600 is
        // 172800, so l returns true until the clock reaches 172800 seconds.
        long nextTime = lastRequestTime + 86400L;
        return System.currentTimeMillis() / 1000L < (nextTime - (nextTime % 86400L));
    }

    public static String m(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static String n(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static boolean o(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }

    public static long p(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static long q(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static long r(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static SharedPreferences s(Context context) {
        // Mode 0 is passed to the proxy; the check-and-assign on b is the only caching, so the
        // first caller's Context is the one used.
        if (b == null) {
            b = SharePreferenceProxy.getSharedPreferences(context, a, 0);
        }
        return b;
    }
}
