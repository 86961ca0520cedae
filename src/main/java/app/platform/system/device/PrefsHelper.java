/*
 * Wraps typed reads and writes on one private preferences file, opened through
 * SharePreferenceProxy with a decrypted file name on every call. The flag methods build their keys
 * by prepending primaryKeyPrefix or secondaryKeyPrefix to the caller's key and then delegate to
 * the boolean getters and setters. containsKey and hasSecondaryFlag test whether an entry exists
 * rather than what it holds.
 */
package app.platform.system.device;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefsHelper {

    /**
     * Both prefixes are computed once when the class loads and are shared by every flag call.
     */
    public static final String primaryKeyPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String secondaryKeyPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * apply queues the write asynchronously, so a later read in the same process sees the new
     * value, but the value is not guaranteed to be on disk when this returns.
     */
    public static void putBooleanPref(Context context, String key, boolean value) {
        SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putLongPref(Context context, String key, long value) {
        SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * setPrimaryFlag can only store true, so getPrimaryFlag returning false means no true entry
     * was written for that key.
     */
    public static void setPrimaryFlag(Context context, String key) {
        putBooleanPref(context, primaryKeyPrefix + key, true);
    }

    public static boolean getPrimaryFlag(Context context, String key) {
        return getBooleanPref(context, primaryKeyPrefix + key, false);
    }

    public static void setSecondaryFlag(Context context, String key, boolean val) {
        putBooleanPref(context, secondaryKeyPrefix + key, val);
    }

    /**
     * Returns false both for an entry stored as false and for a missing entry; hasSecondaryFlag
     * tells those two cases apart.
     */
    public static boolean getSecondaryFlag(Context context, String key) {
        return getBooleanPref(context, secondaryKeyPrefix + key, false);
    }

    /**
     * Tests the exact key as given with no prefix added, so flag keys must include their prefix to
     * be found here.
     */
    public static boolean containsKey(@NonNull Context context, @NonNull String key) {
        return SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).contains(key);
    }

    public static boolean hasSecondaryFlag(@NonNull Context context, @NonNull String key) {
        return containsKey(context, secondaryKeyPrefix + key);
    }

}
