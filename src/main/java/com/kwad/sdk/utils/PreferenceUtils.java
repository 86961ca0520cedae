package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppProvider;

/**
 * The Kuaishou SDK parts' stored records (interstitial show and click counts).
 */
public final class PreferenceUtils {
    private static final String PREFS = "ksadsdk_pref";
    private static final String KEY_SHOW_RECORD = "interstitial_show_record";
    private static final String KEY_ACTION_RECORD = "interstitial_action_record";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getInterstitialShowRecord() {
        return prefs(AppProvider.getContext()).getString(KEY_SHOW_RECORD, "");
    }

    public static void saveInterstitialShowRecord(Context context, String record) {
        prefs(context).edit().putString(KEY_SHOW_RECORD, record).apply();
    }

    public static String getInterstitialActionRecord() {
        return prefs(AppProvider.getContext()).getString(KEY_ACTION_RECORD, "");
    }

    public static void saveInterstitialActionRecord(Context context, String record) {
        prefs(context).edit().putString(KEY_ACTION_RECORD, record).apply();
    }
}
