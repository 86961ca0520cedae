/*
 * Wraps a helper's string, long and boolean preference reads and writes so that no Exception from
 * the helper reaches the caller. Each operation comes as a pair: a four-argument form that takes
 * prefKey explicitly, and a shorter form that fills that slot with the static sharedKey. The short
 * forms only delegate to the long ones. The long forms reorder the arguments and call PrefsHelper
 * inside a try block. Writers drop any Exception, and readers return the caller's default instead.
 * sharedKey is set once in the static initializer, which the JVM runs before the first static
 * method here can complete.
 */
package app.core.common.settings.storage;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import app.prefs.remote.PrefsHelper;

/**
 * Holds no instance state, since every member is static.
 */
public class PrefStore {


    /**
     * Assigned exactly once, from the second StringDecryptor.decrypt call in the static block.
     * Each short-form overload passes it as prefKey. Because it is static final, it cannot change
     * after class initialization, so every short-form call in the process uses the same value.
     */
    public static final String sharedKey;

    /**
     * This method takes key before prefKey, but PrefsHelper.putString receives prefKey first and
     * key second. Keep that swap when editing, because changing the order here changes what the
     * helper is given for every caller.
     */
    public static void putString(Context ctx, String key, String prefKey, String value) {
        // Any Exception from the helper is caught and dropped, so a failed write returns normally
        // and the caller gets no signal that it failed. Errors are not caught and still propagate.
        try {
            PrefsHelper.putString(ctx, prefKey, key, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Shorthand for the four-argument form with prefKey fixed to sharedKey. For example,
     * putString(ctx, "a", "b") becomes putString(ctx, "a", sharedKey, "b"), which then calls
     * PrefsHelper.putString(ctx, sharedKey, "a", "b").
     */
    public static void putString(Context ctx, String key, String value) {
        putString(ctx, key, sharedKey, value);
    }

    /**
     * Same contract as the string writer: key and prefKey reach PrefsHelper.putLong in swapped
     * order, and any Exception is swallowed.
     */
    public static void putLong(Context ctx, String key, String prefKey, long value) {
        try {
            PrefsHelper.putLong(ctx, prefKey, key, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Delegates with sharedKey as prefKey. For example, putLong(ctx, "n", 5L) ends as
     * PrefsHelper.putLong(ctx, sharedKey, "n", 5L).
     */
    public static void putLong(Context ctx, String key, long value) {
        putLong(ctx, key, sharedKey, value);
    }

    /**
     * Same contract as the other writers: key and prefKey are swapped on the way to
     * PrefsHelper.putBoolean, and a thrown Exception leaves the caller uninformed.
     */
    public static void putBoolean(Context ctx, String key, String prefKey, boolean value) {
        try {
            PrefsHelper.putBoolean(ctx, prefKey, key, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Delegates with sharedKey as prefKey, so putBoolean(ctx, "f", true) ends as
     * PrefsHelper.putBoolean(ctx, sharedKey, "f", true).
     */
    public static void putBoolean(Context ctx, String key, boolean value) {
        putBoolean(ctx, key, sharedKey, value);
    }

    /**
     * Passes prefKey before key to PrefsHelper.getString, mirroring the writers. The helper's
     * answer is returned as is, including null if the helper gives null. A thrown Exception and a
     * normal result equal to defaultValue look the same to the caller.
     */
    public static String getString(Context ctx, String key, String prefKey, String defaultValue) {
        try {
            return PrefsHelper.getString(ctx, prefKey, key, defaultValue);
        } catch (Exception e) {
            // The fallback is the caller's own default, so a null defaultValue means a failed read
            // returns null.
            return defaultValue;
        }
    }

    /**
     * Reads with sharedKey as prefKey. For example, getString(ctx, "a", "x") ends as
     * PrefsHelper.getString(ctx, sharedKey, "a", "x"), or returns "x" if that call throws.
     */
    public static String getString(Context ctx, String key, String defaultValue) {
        return getString(ctx, key, sharedKey, defaultValue);
    }

    /**
     * Same pattern for long values. The arguments are reordered for the helper, and any Exception
     * turns into defaultValue.
     */
    public static long getLong(Context ctx, String key, String prefKey, long defaultValue) {
        try {
            return PrefsHelper.getLong(ctx, prefKey, key, defaultValue);
        } catch (Exception e) {
            // Because the return type is primitive long, no null can come back; a failed read
            // yields exactly defaultValue, such as 0L if the caller passed 0L.
            return defaultValue;
        }
    }

    /**
     * Reads with sharedKey as prefKey, so getLong(ctx, "n", -1L) returns -1L whenever the helper
     * call throws.
     */
    public static long getLong(Context ctx, String key, long defaultValue) {
        return getLong(ctx, key, sharedKey, defaultValue);
    }

    /**
     * Same pattern for booleans. The helper receives prefKey first, and any Exception becomes
     * defaultValue.
     */
    public static boolean getBoolean(Context ctx, String key, String prefKey, boolean defaultValue) {
        try {
            return PrefsHelper.getBoolean(ctx, prefKey, key, defaultValue);
        } catch (Exception e) {
            // A failed read is indistinguishable from a stored value that matches defaultValue, so
            // callers needing to detect failure cannot rely on this method.
            return defaultValue;
        }
    }

    /**
     * Reads with sharedKey as prefKey, so getBoolean(ctx, "f", false) returns false whenever the
     * helper call throws.
     */
    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        return getBoolean(ctx, key, sharedKey, defaultValue);
    }

    static {
        // Runs once per class loader, when the class is first initialized. If any decrypt call
        // here throws, initialization fails with ExceptionInInitializerError, and every later use
        // of the class throws NoClassDefFoundError rather than reaching the try blocks in the
        // methods above.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The only call in this block whose result is kept; it becomes sharedKey, so reordering
        // this line relative to its neighbours changes nothing else in the block.
        sharedKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
