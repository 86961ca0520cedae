/*
 * Stores and reads single typed values in one preferences file obtained through
 * SharePreferenceProxy in mode 0. putValue chooses the typed putter from the value's runtime class
 * and falls back to toString. It then saves through EditorCompat, which invokes a reflectively
 * found Editor method when one exists and commit() otherwise. getValue chooses the getter from the
 * default's class, so the default must have the same type the key was written with.
 */
package app.feature.cleaner.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefStore {
    /**
     * Computed once at class load and used as the file name by both methods.
     */
    public static final String PREFS_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static class EditorCompat {
        /**
         * Resolved once when the nested class initializes. It is null if the lookup failed.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                // getMethod with no parameter types finds only a public, no-argument method.
                return SharedPreferences.Editor.class.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when the method is missing or its invocation throws one of the caught
            // exceptions. commit() writes synchronously.
            editor.commit();
        }
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor edit = SharePreferenceProxy.getSharedPreferences(context, PREFS_NAME, 0).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            // Other types, such as Double, are stored as their string form. A null value fails
            // every instanceof test and throws NullPointerException here.
            edit.putString(key, value.toString());
        }
        EditorCompat.apply(edit);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(context, PREFS_NAME, 0);
        // SharedPreferences throws ClassCastException if the stored type differs from the
        // default's. For example, a Double saved by putValue is a string, so a String default
        // returns its text.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        // Returned for any other default type, including a null default. A Double default
        // therefore always yields null.
        return null;
    }
}
