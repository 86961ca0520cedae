/*
 * Counts interstitial shows per day in one JSON record kept through PreferenceUtils. recordShow
 * reads the record, parses it into a DailyCounter, increments or restarts the count and writes it
 * back. getShowCount reads the same record and returns the count only while its day is current,
 * and isSameDay sets the day boundary for both.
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
public class DailyCounter extends ResponseModel {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * Only the first show of a day sets this; later shows that day leave it. Example: shows at
     * 09:00 and 15:00 keep 09:00 with showCount 2.
     */
    public long lastShowTime = -1;
    public int showCount = 0;

    public static void recordShow(Context context) {
        String json = PreferenceUtils.getInterstitialShowRecord();
        DailyCounter dailyCounter = new DailyCounter();
        if (TextUtils.isEmpty(json)) {
            dailyCounter.showCount = 1;
            dailyCounter.lastShowTime = System.currentTimeMillis();
            PreferenceUtils.saveInterstitialShowRecord(context, dailyCounter.toJson().toString());
            return;
        }
        try {
            // Malformed JSON makes the JSONObject constructor throw; the exception is logged and
            // the stored record stays unchanged, so this show is not counted.
            dailyCounter.parseJson(new JSONObject(json));
            // The count starts over on a new day
            if (isSameDay(dailyCounter.lastShowTime, System.currentTimeMillis())) {
                dailyCounter.showCount++;
            } else {
                dailyCounter.showCount = 1;
                dailyCounter.lastShowTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveInterstitialShowRecord(context, dailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static boolean isSameDay(long firstTime, long secondTime) {
        // Two times are the same day when dateFormat formats them to equal strings; a zero or
        // negative time, such as the -1 default, never matches.
        if (firstTime <= 0 || secondTime <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        }
    }

    public static int getShowCount() {
        String json = PreferenceUtils.getInterstitialShowRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCounter dailyCounter = new DailyCounter();
        try {
            dailyCounter.parseJson(new JSONObject(json));
            // A record from an earlier day reads as 0 without being rewritten; the next recordShow
            // resets it.
            return !isSameDay(dailyCounter.lastShowTime, System.currentTimeMillis()) ? 0 : dailyCounter.showCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }
}
