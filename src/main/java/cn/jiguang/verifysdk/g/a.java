/*
 * A static wrapper around one SharedPreferences instance, which a(Context) opens once in private
 * mode through SharePreferenceProxy under a name from StringDecryptor.decrypt. Until that instance
 * exists, every reader returns the caller's default and every writer returns without doing
 * anything, so a(Context) or b(Context) has to run first. Values are plain strings, a millisecond
 * timestamp, and separator-joined strings that c and d extend and that a(String[]) and b(String[])
 * split back into arrays. Every write goes through apply(), which updates memory at once and
 * writes to disk later.
 */
package cn.jiguang.verifysdk.g;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class a {

    /**
     * Null until a(Context) runs; every other method checks it before use.
     */
    public static SharedPreferences a;

    /**
     * Returns def when the preferences are not open yet or when the key has no value.
     */
    public static String a(String key, String def) {
        if (a == null) return def;
        return a.getString(key,def);
    }

    public static long a(long def) {
        if (a == null) return def;
        return a.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), def);
    }

    /**
     * Opens the preferences only once, so only the context from the first call matters and later
     * contexts are ignored.
     */
    public static void a(Context context) {
        if (a == null) {
            a = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        }
    }

    public static void c(String value) {
        if (a == null) return;
        // When nothing is stored, old is "", so the appended result then begins with the separator
        // string followed by value.
        String old = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String newData = old + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
        SharedPreferences.Editor editor = a.edit();
        editor.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), newData);
        editor.apply();
    }

    public static void d(String value) {
        if (a == null) return;
        // Follows the same read, join and write steps as c, but the keys come from separate
        // decrypt calls.
        String old = a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String newData = old + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value;
        SharedPreferences.Editor editor = a.edit();
        editor.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), newData);
        editor.apply();
    }

    public static String b(String def) {
        if (a == null) return def;
        return a.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), def);
    }

    /**
     * Opens the preferences if needed, then removes every entry in the file.
     */
    public static void b(Context context) {
        a(context);
        if (a != null) {
            SharedPreferences.Editor editor = a.edit();
            editor.clear().apply();
        }
    }

    /**
     * Stores value together with System.currentTimeMillis() under a second key, both in one
     * apply().
     */
    public static void a(String value) {
        if (a == null) return;
        SharedPreferences.Editor editor = a.edit();
        editor.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        editor.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        editor.apply();
    }

    public static String[] a(String[] defaultValue) {
        if (a == null) return defaultValue;
        String stored = a.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (stored == null) {
            return defaultValue;
        }
        // split treats its argument as a regular expression and drops trailing empty strings. A
        // stored string made only of separators gives a zero-length array, so the default is
        // returned in that case.
        String[] result = stored.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (result.length > 0) {
            return result;
        }
        return defaultValue;
    }

    public static String[] b(String[] defaultValue) {
        if (a == null) return defaultValue;
        String stored = a.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (stored == null) {
            return defaultValue;
        }
        // Follows the same steps as a(String[]), with keys from separate decrypt calls.
        String[] result = stored.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (result.length > 0) {
            return result;
        }
        return defaultValue;
    }

    public static void a() {
        if (a == null) return;
        final SharedPreferences.Editor edit = a.edit();
        edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        // An Editor applies clear() before its puts no matter the call order, so after apply the
        // file holds only the two empty-string entries.
        edit.clear();
        edit.apply();
    }

}
