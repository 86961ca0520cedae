/*
 * Reads device facts once from Build in a static initializer and exposes them through getters, and
 * also queries the telephony and connectivity services. getNetworkType sorts the active network
 * into codes 0 to 3. For Wi-Fi it may call checkMobileData, which reads the mobile-data switch by
 * reflection and, as a side effect, writes a key/value pair into the given PreferenceStore. Both
 * network methods catch Exception, so callers get a value rather than an exception.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.cmic.gen.sdk.PreferenceStore;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;

public class DeviceInfo {
    public static final String brand;
    public static final String model;
    public static final String osVersion;
    public static final boolean legacySdk;
    public static final String manufacturer;

    static {
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Build.VERSION.RELEASE;
        // True for API level 28 and below: 28 gives true and 29 gives false.
        legacySdk = Build.VERSION.SDK_INT <= 28;
        manufacturer = Build.MANUFACTURER;
    }

    public static String getBrand() {
        return brand;
    }

    public static String getModel() {
        return model;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static boolean isLegacySdk() {
        return legacySdk;
    }

    /**
     * Logs the manufacturer, then compares it case-insensitively against a decrypted name; a null
     * manufacturer yields false, because equalsIgnoreCase(null) is false.
     */
    public static boolean isSpecificBrand() {
        String mf = manufacturer;
        DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mf);
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(mf);
    }

    /**
     * A missing TelephonyManager counts as having a SIM. Only a reported SIM_STATE_ABSENT gives
     * false, so unknown, locked or not-ready states count as present.
     */
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return telephonyManager == null || TelephonyManager.SIM_STATE_ABSENT != telephonyManager.getSimState();
    }

    /**
     * Returns 0 when there is no available active network or an exception occurs, and 1 for
     * mobile. Wi-Fi gives 2, or 3 when the decrypted permission check passes, the caller enables
     * cellular switching and mobile data is on. Any other network type, such as Ethernet, also
     * stays 0.
     */
    public static int getNetworkType(Context context, boolean isSwitchCellularEnabled, PreferenceStore preferenceStore) {
        int connectionType = 0;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetwork = null;
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }

            if (activeNetwork == null || !activeNetwork.isAvailable()) {
                return connectionType;
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                boolean allowed = NetworkUtil.isAllowed(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);

                // The && short-circuits, so checkMobileData, which writes to preferenceStore, runs
                // only when the permission and the switching flag both hold.
                if (allowed && isSwitchCellularEnabled && checkMobileData(cm, context, preferenceStore)) {
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    connectionType = 3;
                } else {
                    connectionType = 2;
                }
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                connectionType = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return connectionType;
    }

    /**
     * Invokes a declared ConnectivityManager method by reflection to read the data switch. On API
     * 26 and up it also asks the default subscription's TelephonyManager and stores one of two
     * key/value pairs depending on its isDataEnabled; below 26 it stores a third pair. If the
     * reflective call fails, the catch logs and false is returned. If it succeeds but a later step
     * fails, the reflected value is still returned.
     */
    public static boolean checkMobileData(ConnectivityManager cm, Context context, PreferenceStore preferenceStore) {
        boolean isDataEnabled = false;
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            isDataEnabled = (Boolean) method.invoke(cm);


            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDataEnabled);

            String key, value;
            if (Build.VERSION.SDK_INT >= 26) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Returns the reflected value without writing any preference.
                if (tm == null) {
                    return isDataEnabled;
                }
                // Scopes the manager to the default subscription, so the isDataEnabled check below
                // reads that subscription's data setting.
                tm = tm.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId());
                if (tm.isDataEnabled()) {
                    key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            } else {
                key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            preferenceStore.putString(key, value);

        } catch (Exception e) {
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return isDataEnabled;
    }

}
