package com.ss.android.downloadlib.device;

import android.content.Context;
import android.provider.Settings;

/** The ids of this device the market jump sends: the app cannot read a hardware id, so both are the Android id. */
public class DeviceId {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }
}
