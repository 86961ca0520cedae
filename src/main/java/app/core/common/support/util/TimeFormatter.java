/*
 * Formats times for display: long dates and patterned timestamps, durations and clock readings
 * built from hour, minute and second parts, today and yesterday labels, and a three-day countdown
 * counted in calendar days. Each method works on its own using the default time zone and locale;
 * only formatTimestamp uses the shared static dateFormat.
 */
package app.core.common.support.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.ui.splash.progress.StringDecryptor;

public class TimeFormatter {

    // 使用 SimpleDateFormat 来进行格式化
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public static String formatDate(long timestamp) {
        DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.LONG); // 设置日期格式为长日期
        return dateInstance.format(new Date(timestamp));
    }

    // 格式化时间戳为可读的时间字符串
    public static String formatTimestamp(String timestamp) {
        // The text must be a decimal millisecond count; anything else, null included, throws
        // NumberFormatException.
        long timeMillis = new Long(timestamp).longValue();
        Date date = new Date(timeMillis);

        // 使用 SimpleDateFormat 格式化日期
        return dateFormat.format(date);
    }

    public static String formatDuration(long duration) {
        // Anything under one second, negatives included, returns here, so the arithmetic below
        // always has at least one whole second.
        if (duration < 1000) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // 计算总秒数
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long totalMinutes = totalSeconds / 60;
        // For 3,725,000 ms: 3725 seconds, 5 seconds left over and 62 minutes, so hours is 1 and
        // minutes drops to 2.
        long hours = totalMinutes >= 60 ? totalMinutes / 60 : 0;
        totalMinutes = totalMinutes >= 60 ? totalMinutes % 60 : totalMinutes;

        // 格式化输出
        String showTotalSeconds = seconds < 10
                ? (StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + seconds
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : (seconds + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Minutes under ten get an extra prefix only when there is an hour part; with no hours
        // they are printed bare.
        String showTotalMinutes = totalMinutes < 10 && hours < 1
                ? (totalMinutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : (totalMinutes < 10)
                ? (StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalMinutes
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : (totalMinutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The hour figure is capped at 1000, so any longer duration prints as 1000 hours.
        String showHours = hours < 10
                ? (hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : ((hours > 1000 ? 1000 : hours) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Once there are hours, seconds are left out and the result is hours plus minutes.
        return hours != 0
                ? showHours + showTotalMinutes
                : (showTotalMinutes + showTotalSeconds);
    }


    /**
     * Returns how many of three days remain since fileTime, counted in calendar days: a date of
     * today or later gives 3, two days ago gives 1, and five days ago gives -2.
     */
    public static long remainingDays(long fileTime) {
        // 获取文件时间的日期
        Calendar fileTimeCalendar = Calendar.getInstance();
        fileTimeCalendar.setTime(new Date(fileTime));

        // 获取当前日期
        Calendar currentCalendar = Calendar.getInstance();

        // 清除时分秒信息,只保留日期部分
        fileTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fileTimeCalendar.set(Calendar.MINUTE, 0);
        fileTimeCalendar.set(Calendar.SECOND, 0);
        fileTimeCalendar.set(Calendar.MILLISECOND, 0);

        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        // 计算时间差
        long diffInMillis = currentCalendar.getTimeInMillis() - fileTimeCalendar.getTimeInMillis();
        // Both dates sit at midnight, so this counts date changes: a file stamped 23:59 yesterday
        // is one day old at 00:01 today.
        long daysDiff = diffInMillis / (1000 * 60 * 60 * 24);

        return 3 - (daysDiff <= 0 ? 0 : daysDiff);
    }


    /**
     * Returns midnight three calendar days before today; a fileTime at or after this instant gives
     * remainingDays of 0 or more.
     */
    public static long threeDaysAgoMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 减去3天
        calendar.add(Calendar.DATE, -3);
        return calendar.getTimeInMillis();
    }


    /**
     * Drops leftover milliseconds. Under a minute it shows seconds, under an hour minutes, and
     * from 60 minutes on hours and leftover minutes, so 7,260,000 ms gives 2 hours and 1 minute;
     * more than 99 hours gives a fixed string.
     */
    public static String formatClock(long millis) {
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        if (minutes < 60) {
            if (minutes == 0) {
                return seconds + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            // 分钟数小于60
            return seconds < 10
                    ? minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    : minutes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            long hours = minutes / 60;
            if (hours > 99) {
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            long remainingMinutes = minutes % 60;
            // 分钟数不小于60, 显示小时和分钟数
            return seconds < 10
                    ? hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + remainingMinutes
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    : hours + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + remainingMinutes
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }


    /**
     * Today's and yesterday's timestamps each get their own prefix and pattern, and older ones a
     * default pattern; a future timestamp counts as today.
     */
    public static String formatRelativeTime(Context context, long timestamp) {
        long currentTime = System.currentTimeMillis();
        Date todayDate = new Date(currentTime);

        // 获取今天的 00:00:00 时间
        long todayStartMillis = currentTime - (todayDate.getHours() * 60 * 60 + todayDate.getMinutes() * 60 + todayDate.getSeconds()) * 1000;

        // 判断是否是今天
        if (timestamp >= todayStartMillis) {
            SimpleDateFormat todayFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + todayFormat.format(new Date(timestamp));
        }

        // 判断是否是昨天
        if (timestamp >= todayStartMillis - 24 * 60 * 60 * 1000) {
            // Reached only for timestamps before today's start and at most 24 hours earlier.
            SimpleDateFormat yesterdayFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + yesterdayFormat.format(new Date(timestamp));
        }

        // 其他情况
        SimpleDateFormat defaultFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return defaultFormat.format(new Date(timestamp));
    }
}
