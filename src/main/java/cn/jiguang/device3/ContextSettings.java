/*
 * Reads single values through DataDispatch.queryDataWithBundle, each method passing its own
 * decrypted key with null for the last two arguments. Every getter keeps the result only when it
 * has the expected type. On a type mismatch or any exception it returns 0 or "" instead, so
 * callers never see an exception or null.
 */
package cn.jiguang.device3;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import cn.jiguang.command.DataDispatch;

public class ContextSettings {
    public static int getIntProperty(Context context) {
        try {
            Object queryDataWithBundle = DataDispatch.queryDataWithBundle(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
            if (queryDataWithBundle instanceof Integer) {
                return ((Integer) queryDataWithBundle).intValue();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Passes a null context and drops the result, so only the call's side effects matter; any
     * exception is swallowed.
     */
    public static void prefetch() {
        try {
            DataDispatch.queryDataWithBundle(null,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Same code as getStringSetting except for the decrypted key; a non-String result such as an
     * Integer yields "".
     */
    public static String getStringProperty(Context context) {
        try {
            Object queryDataWithBundle = DataDispatch.queryDataWithBundle(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
            if (queryDataWithBundle instanceof String) {
                return (String) queryDataWithBundle;
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getStringSetting(Context context) {
        try {
            Object queryDataWithBundle = DataDispatch.queryDataWithBundle(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
            if (queryDataWithBundle instanceof String) {
                return (String) queryDataWithBundle;
            }
        } catch (Exception e) {
        }
        return "";
    }
}
