/*
 * Helpers for copying Bundle entries and for testing value types. copyBundle walks every key in
 * the source and gives the key, the value and both bundles to EventGate.recordEvent, which decides
 * what reaches the target. The predicates classify a value by its runtime type and return false
 * for null.
 */
package app.stats.core.storage;

import android.os.Bundle;

import app.bundle.EventGate;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Set;

public class BundleUtils
{
    // The decrypted values are discarded.
    static
    {
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    }

    public static void copyBundle(Bundle target, Bundle source)
    {
        // The key set is live, so if recordEvent changes the source during the loop, the iteration
        // can fail.
        Set<String> keys = source.keySet();

        for (String key : keys)
        {
            // Bundle.get returns null for a key mapped to null, so recordEvent can receive a null
            // value.
            Object value = source.get(key);
            EventGate.recordEvent(key, value, target, source);
        }
    }

    public static boolean isString(Object value)
    {
        return value instanceof String;
    }

    public static boolean isIntegerOrLong(Object value)
    {
        // Short, Byte and other Number types give false here.
        return (value instanceof Integer) || (value instanceof Long);
    }

    public static boolean isFloatingPoint(Object value)
    {
        return (value instanceof Double) || (value instanceof Float);
    }

    public static boolean isBoolean(Object value)
    {
        return value instanceof Boolean;
    }

    public static boolean isArrayList(Object value)
    {
        // Only ArrayList and its subclasses match; other List types give false.
        return value instanceof ArrayList;
    }

    public static void reportStage(int stageId, String key) {}
}
