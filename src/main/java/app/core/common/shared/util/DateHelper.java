/*
 * Stateless date and duration helpers, reached through the INSTANCE singleton. Timestamps are
 * formatted with a new SimpleDateFormat in the default locale and time zone on each call. Day
 * numbers come from formatting a timestamp and parsing the text as an int. startOfToday builds on
 * startOfMonth, and lastSevenDays steps backwards by the day length that
 * BatteryAnalysisActivity.Companion supplies.
 */
package app.core.common.shared.util;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import trade.battery.matrices.batteryanalysis.ui.BatteryAnalysisActivity;

public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    /**
     * Picks one of three texts by size. Below 60,000 ms it returns a fixed text. Below 3,600,000
     * ms it uses whole minutes, so 150,000 gives 2. Otherwise it uses whole hours and adds minutes
     * only when they are nonzero, so 5,400,000 gives 1 and 30, while 7,200,000 gives just 2.
     */
    public final String formatDuration(long millis) {
        if(millis < 60_000) return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        else if(millis < 3_600_000) { // < 1h
            long m = millis/60000; long s = (millis%60000)/1000;
            return m + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            long h = millis/3600000; long mm = ((millis%3600000)/60000); long s = (millis%60000)/1000;
            return mm>0 ? h+ StringDecryptor.decrypt(new byte[]{}, new byte[]{})+mm+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : h+ StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    public final String formatMillis(long millis, String pattern) {
        // A new formatter per call keeps this free of shared state, since SimpleDateFormat
        // instances are not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(millis));
    }

    public final String formatWithPattern(String pattern, long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(millis));
    }

    /**
     * Formats both times with the same pattern and compares the text, so which fields must match
     * depends on that pattern alone.
     */
    public final boolean isSameDay(long millis) {
        String day = this.formatMillis(millis, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String today = this.formatMillis(System.currentTimeMillis(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return Intrinsics.areEqual(day, today);

    }

    public final int dayOfMonth(long millis) {

        // Zero and negative times return 0 without formatting. Otherwise the formatted text must
        // be all digits, or parseInt throws NumberFormatException.
        if(millis > 0){

            String format = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String day = formatWithPattern(format, millis);
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), formatWithPattern(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), millis));
            Log.d( StringDecryptor.decrypt(new byte[]{}, new byte[]{}), day);
            return Integer.parseInt(day);

        }

        return 0;
    }

    public final int dayOfMonthOf(long millis) {

        if(millis > 0){

            String format = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String day = formatWithPattern(format, millis);
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), formatWithPattern(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), millis));
            Log.d( StringDecryptor.decrypt(new byte[]{}, new byte[]{}), day);
            return Integer.parseInt(day);

        }

        return 0;
    }

    public final long startOfToday() {
        // Adds whole 24-hour days to the month start: if dayOfMonth returns 15, then 14 days are
        // added.
        return startOfMonth() + TimeUnit.DAYS.toMillis((long) (this.dayOfMonth(System.currentTimeMillis()) - 1));
    }

    public final long startOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    public final List<Integer> lastSevenDays() {
        long today = System.currentTimeMillis();
        List days = new ArrayList();

        // Values are gathered newest first, starting from the current time, and then reversed, so
        // the list ends with the current day's value.
        for(int i = 0; i < 7; ++i) {
            days.add(INSTANCE.dayOfMonth(today));
            today -= BatteryAnalysisActivity.Companion.getDayMillis();
        }

        CollectionsKt.reverse(days);
        return days;
    }

}
