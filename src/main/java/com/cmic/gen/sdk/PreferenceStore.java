/*
 * Wraps a ConcurrentHashMap as a typed key-value store shared by whoever holds the instance. Put
 * methods ignore null keys, and the string and byte-array puts also ignore null values, because
 * ConcurrentHashMap rejects null keys and values. Getters return the caller's default when a key
 * is absent, and the typed getters cast the stored object, so reading a key as a different type
 * than it was stored with throws ClassCastException. Config and device info are kept under keys
 * computed by StringDecryptor, and their getters fall back to fresh objects instead of returning
 * null.
 */
package com.cmic.gen.sdk;

import com.cmic.gen.sdk.config.SdkConfig;
import com.cmic.gen.sdk.report.ReportData;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ConcurrentHashMap;

public class PreferenceStore {

    /**
     * The map is exposed directly, so callers can read or write entries without going through the
     * typed methods.
     */
    public ConcurrentHashMap<String, Object> values;

    public PreferenceStore(int capacity) {
        // capacity is only an initial size hint; the map grows as needed.
        this.values = new ConcurrentHashMap<>(capacity);
    }

    public ReportData getDeviceInfo() {
        ReportData report = (ReportData)this.values.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A missing entry yields a new empty ReportData that is not stored, so changes made to it
        // are lost unless it is passed to setDeviceInfo.
        return null != report ? report : new ReportData();
    }

    public void setConfig(SdkConfig config) {
        // A null config is ignored, which leaves any earlier config in place.
        if (null != config) {
            this.values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config);
        }
    }

    public void setDeviceInfo(ReportData report) {
        if (null != report) {
            this.values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), report);
        }
    }

    public void putInt(String key, int value) {
        if (null != key) {
            this.values.put(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (null != key) {
            this.values.put(key, value);
        }
    }

    public void putString(String key, String value) {
        if (null != key && null != value) {
            this.values.put(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (null != key) {
            this.values.put(key, value);
        }
    }

    public void putBytes(String key, byte[] value) {
        if (null != key && null != value) {
            this.values.put(key, value);
        }
    }

    public byte[] getBytes(String key) {
        return null != key ? (byte[]) this.values.get(key) : null;
    }

    public int getInt(String key, int defaultValue) {
        // Example: after putInt(k, 5), getInt(k, 0) returns 5, but after putLong(k, 5L) the cast
        // to Integer throws ClassCastException.
        return null != key && this.values.containsKey(key) ? (Integer)this.values.get(key) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return null != key && this.values.containsKey(key) ? (Long)this.values.get(key) : defaultValue;
    }

    public int getInt(String key) {
        // Null or absent keys read as 0.
        return this.getInt(key, 0);
    }

    public SdkConfig getConfig() {
        SdkConfig defaultConfig = (SdkConfig)this.values.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (null != defaultConfig) {
            return defaultConfig;
        } else {
            // Logs an error before falling back, so a missing config shows up in the logs. The
            // fallback has the Builder defaults (timeout 3, retry count 1, every flag false) and
            // is not stored, so each call builds a new one.
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return (new SdkConfig.Builder()).build();
        }
    }

    public String getString(String key) {
        // Null or absent keys read as the empty string rather than null.
        return this.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return null != key && this.values.containsKey(key) ? (String)this.values.get(key) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A stored value that is not a Boolean makes the cast throw ClassCastException rather than
        // return the default.
        return null != key && this.values.containsKey(key) ? (Boolean)this.values.get(key) : defaultValue;
    }
}
