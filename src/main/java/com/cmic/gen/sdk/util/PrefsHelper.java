/*
 * Wraps SharedPreferences so that every key passes through DigestUtil.digestString before it is
 * stored or read, which means lookups must digest the key the same way to find an entry. Each file
 * is opened through SharePreferenceProxy.getSharedPreferences using the static context, so init
 * must run before any other method. Methods without a file name use one decrypted default file,
 * while the FromFile and editNamed variants take the file name from the caller. Single writes
 * commit synchronously, and PrefsEditor lets the caller batch several puts and then choose commit
 * or apply.
 */
package com.cmic.gen.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

@SuppressLint("ApplySharedPref")
public class PrefsHelper {
    /**
     * Set by init to the application context rather than the caller's context, so an Activity
     * passed in is not retained.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Put and remove digest keys the same way the getters do, and nothing is written until commit
     * or apply is called. clear is not key-based and drops every entry in the file when committed.
     */
    public static class PrefsEditor {
        public final SharedPreferences.Editor editor;

        public PrefsEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void putString(String key, String value) {
            editor.putString(DigestUtil.digestString(key), value);
        }

        public void putInt(String key, int value) {
            editor.putInt(DigestUtil.digestString(key), value);
        }

        public void putLong(String key, long value) {
            editor.putLong(DigestUtil.digestString(key), value);
        }

        public void remove(String key) {
            editor.remove(DigestUtil.digestString(key));
        }

        public void commit() {
            editor.commit();
        }

        public void apply() {
            editor.apply();
        }

        public void clear() {
            editor.clear();
        }
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * Writes all supported entries in a single commit; a null or empty map returns without opening
     * the file. Only String, Integer, Long and Boolean values are stored, so a Double or a null
     * value is skipped without notice.
     */
    public static void putAll(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        SharedPreferences.Editor editor = prefs.edit();

        for (String key : data.keySet()) {
            Object value = data.get(key);
            // Two source keys that digest to the same string overwrite each other, and the later
            // one in keySet order wins.
            String digestedKey = DigestUtil.digestString(key);


            if (value instanceof String) {
                editor.putString(digestedKey, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(digestedKey, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(digestedKey, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(digestedKey, (Boolean) value);
            }
        }

        editor.commit();
    }

    /**
     * Returns an editor on the default file; the caller must call commit or apply, or the edits
     * are lost.
     */
    public static PrefsEditor edit2() {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        return new PrefsEditor(prefs.edit());
    }

    /**
     * Works like edit2 but opens the file the caller names.
     */
    public static PrefsEditor editNamed(String prefsName) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                prefsName,
                0
        );
        return new PrefsEditor(prefs.edit());
    }

    public static void putString2(String key, String value) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        String digestedKey = DigestUtil.digestString(key);

        // commit blocks the calling thread until the write finishes.
        prefs.edit()
                .putString(digestedKey, value)
                .commit();
    }

    /**
     * Returns defValue when the digested key is absent. SharedPreferences throws
     * ClassCastException if a non-String value is stored under that key.
     */
    public static String getString4(String key, String defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        return prefs.getString(DigestUtil.digestString(key), defValue);
    }

    public static String getStringFromFile(String fileName, String key, String defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                fileName,
                0
        );
        return prefs.getString(DigestUtil.digestString(key), defValue);
    }

    /**
     * Follows the same type rule: a value written with putLong under this key throws
     * ClassCastException here instead of being converted.
     */
    public static int getInt4(String key, int defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        return prefs.getInt(DigestUtil.digestString(key), defValue);
    }

    public static int getIntFromFile(String fileName, String key, int defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                fileName,
                0
        );
        return prefs.getInt(DigestUtil.digestString(key), defValue);
    }

    public static long getLong4(String key, long defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        return prefs.getLong(DigestUtil.digestString(key), defValue);
    }

    public static long getLongFromFile(String fileName, String key, long defValue) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                fileName,
                0
        );
        return prefs.getLong(DigestUtil.digestString(key), defValue);
    }

    /**
     * Removing a key that is not present still runs a commit and leaves the file unchanged.
     */
    public static void remove2(String key) {
        SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                context,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                0
        );
        String digestedKey = DigestUtil.digestString(key);
        prefs.edit()
                .remove(digestedKey)
                .commit();
    }
}
