/*
 * Static helpers for durations, month arithmetic and formatting, using the default time zone and
 * locale through Calendar, SimpleDateFormat and DecimalFormat. getDayStartMillis builds on
 * getMonthStartMillis, and daysInMonth builds on isLeapYear. Format patterns and text pieces come
 * from StringDecryptor.decrypt.
 */
package common.feature.battery.util.time;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Splits ms into hours, minutes and seconds, then returns hours plus minutes when hours are
     * nonzero, or else minutes plus seconds. For example, 3,725,000 ms gives 3725 s, sec 5 and
     * minutes 62, then hours 1 and minutes 2, and the seconds are dropped. A null ms throws on
     * unboxing, and values under 1000 return fixed text.
     */
    public static String formatDuration(Long ms) {
        if (ms < 1000)
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        long seconds = ms / 1000;
        long sec = (seconds % 60);
        long minutes = seconds / 60;

        long hours = 0;
        if (minutes >= 60) {
            hours = (minutes / 60);
            minutes = (minutes % 60);
        }

        String secString = sec < 10 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sec + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : "" + sec + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String minuteString;

        // Minutes below 10 take the prefixed form only when an hour part precedes them. For
        // example, 125,000 ms gives hours 0 and minutes 2 and takes this first branch.
        if (minutes < 10 && hours < 1) {
            minuteString = "" + minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (minutes < 10) {
            minuteString = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            minuteString = "" + minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        String hourString;
        if (hours < 10) {
            hourString = "" + hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            // Hours are capped at 1000, so 1,500 hours prints as 1000.
            hours = hours > 1000 ? 1000 : hours;
            hourString = "" + hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        return hours != 0 ? hourString + minuteString : minuteString + secString;
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, but 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    public static Long getDayStartMillis(Integer day) {
        // Day 1 gives the month start itself, and day 3 adds two days, or 172,800,000 ms. The day
        // is not range-checked.
        return getMonthStartMillis() + TimeUnit.DAYS.toMillis(day - 1);
    }

    // month is 1-based (1 = January)
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return isLeapYear(year) ? 29 : 28;
            default:
                // Any other value, including values outside 1 to 12, returns 31.
                return 31;
        }
    }

    public static String formatDate(Long date) {
        Date d = new Date();
        d.setTime(date);
        // A new formatter is built on each call, so calls share no formatter state.
        return new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(d);
    }

    public static Long getMonthStartMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Resetting day, hour, minute and second on today's date gives the first of the current
        // month at 00:00:00.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String formatDecimal(float num) {
        DecimalFormat df = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return df.format(num);
    }

    public static int getDayOfMonth(Long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        // Returns a value from 1 to 31 for the timestamp in the default time zone.
        return cal.get(Calendar.DAY_OF_MONTH);
    }
}
