/*
 * Keeps a daily show count and click count for interstitials in one JSON record stored through
 * PreferenceUtils, apart from the DailyCounter record. recordShow and recordClick each read,
 * parse, update and rewrite the whole record. getShowCount and getClickCount read it back and
 * answer 0 once its day is past. lastShowTime is the day anchor for both counts, so a click as
 * well as a show can start a new day.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.PreferenceUtils;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class PerTypeDailyCounter extends ResponseModel {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public int clickCount = 0;
    /**
     * Set only when a record starts a new day, by either a show or a click, so it marks the first
     * action of the current day.
     */
    public long lastShowTime = -1;
    public int showCount = 0;

    public static void recordShow(Context context) {
        String json = PreferenceUtils.getInterstitialActionRecord();
        PerTypeDailyCounter perTypeDailyCounter = new PerTypeDailyCounter();
        if (TextUtils.isEmpty(json)) {
            // A first-ever show leaves clickCount at its 0 default.
            perTypeDailyCounter.showCount = 1;
            perTypeDailyCounter.lastShowTime = System.currentTimeMillis();
            PreferenceUtils.saveInterstitialActionRecord(context, perTypeDailyCounter.toJson().toString());
            return;
        }
        try {
            perTypeDailyCounter.parseJson(new JSONObject(json));
            // On a new day both counts start over
            if (isSameDay(perTypeDailyCounter.lastShowTime, System.currentTimeMillis())) {
                perTypeDailyCounter.showCount++;
            } else {
                perTypeDailyCounter.showCount = 1;
                perTypeDailyCounter.clickCount = 0;
                perTypeDailyCounter.lastShowTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveInterstitialActionRecord(context, perTypeDailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static void recordClick(Context context) {
        String json = PreferenceUtils.getInterstitialActionRecord();
        PerTypeDailyCounter perTypeDailyCounter = new PerTypeDailyCounter();
        if (TextUtils.isEmpty(json)) {
            // A first-ever click leaves showCount at 0 and still sets lastShowTime, so later shows
            // that day add to this record.
            perTypeDailyCounter.clickCount = 1;
            perTypeDailyCounter.lastShowTime = System.currentTimeMillis();
            PreferenceUtils.saveInterstitialActionRecord(context, perTypeDailyCounter.toJson().toString());
            return;
        }
        try {
            perTypeDailyCounter.parseJson(new JSONObject(json));
            // Example: a show and a click today give 1 and 1; the first click tomorrow writes
            // clickCount 1, showCount 0 and a new anchor, and that day's first show then makes
            // showCount 1 instead of restarting.
            if (isSameDay(perTypeDailyCounter.lastShowTime, System.currentTimeMillis())) {
                perTypeDailyCounter.clickCount++;
            } else {
                perTypeDailyCounter.clickCount = 1;
                perTypeDailyCounter.showCount = 0;
                perTypeDailyCounter.lastShowTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveInterstitialActionRecord(context, perTypeDailyCounter.toJson().toString());
        } catch (Exception e) {
            // Parse failures are only logged; nothing is written, so the click is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }

    public static boolean isSameDay(long firstTime, long secondTime) {
        // Same rule as DailyCounter.isSameDay, using this class's own static dateFormat:
        // non-positive times never match.
        if (firstTime <= 0 || secondTime <= 0) return false;
        try {
            return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        }
    }

    public static int getShowCount() {
        String json = PreferenceUtils.getInterstitialActionRecord();
        if (TextUtils.isEmpty(json)) return 0;
        PerTypeDailyCounter perTypeDailyCounter = new PerTypeDailyCounter();
        try {
            perTypeDailyCounter.parseJson(new JSONObject(json));
            // A record from a past day reads as 0 here and in getClickCount without being
            // rewritten; the next record call resets it.
            return !isSameDay(perTypeDailyCounter.lastShowTime, System.currentTimeMillis()) ? 0 : perTypeDailyCounter.showCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getClickCount() {
        String json = PreferenceUtils.getInterstitialActionRecord();
        if (TextUtils.isEmpty(json)) return 0;
        PerTypeDailyCounter perTypeDailyCounter = new PerTypeDailyCounter();
        try {
            perTypeDailyCounter.parseJson(new JSONObject(json));
            return !isSameDay(perTypeDailyCounter.lastShowTime, System.currentTimeMillis()) ? 0 : perTypeDailyCounter.clickCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }
}
