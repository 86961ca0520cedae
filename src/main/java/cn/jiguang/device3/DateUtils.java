/*
 * Formats dates with SimpleDateFormat objects kept one per thread, since a SimpleDateFormat must
 * not be shared between threads. getFormat keeps one ThreadLocal per pattern string in the shared
 * FORMAT_CACHE map, using LOCK so that callers arriving at the same time end up with one entry.
 * formatNow and formatCurrentTime go through that cache. formatDate instead uses the separate
 * formatter, which is bound to the class time zone.
 */
package cn.jiguang.device3;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtils {
    public static final Object LOCK = new Object();
    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> FORMAT_CACHE = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
    /**
     * On a thread's first get(), builds that thread's own formatter for the stored pattern with
     * the English locale. It sets no time zone, so the default zone applies.
     */
    public static class PatternFormatLocal extends ThreadLocal<SimpleDateFormat> {
        public String pattern;

        public PatternFormatLocal(String pattern) {
            super();
            this.pattern = pattern;
        }

        public SimpleDateFormat createFormat() {
            return new SimpleDateFormat(pattern, Locale.ENGLISH);
        }

        @Override
        public SimpleDateFormat initialValue() {
            return createFormat();
        }
    }

    public static String pattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final TimeZone timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Built lazily on each thread's first get(), so timeZone is already set when createFormat
     * reads it. Uses Locale.ROOT and the class time zone, unlike the cached per-pattern
     * formatters.
     */
    public static final ThreadLocal<SimpleDateFormat> formatter = new ThreadLocal<SimpleDateFormat>() {
        public SimpleDateFormat createFormat() {
            SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                                           Locale.ROOT);
            format.setTimeZone(getTimeZone());
            return format;
        }

        @Override
        public SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    public static String formatNow() {
        return getFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static String formatDate(Date date) {
        return formatter.get().format(date);
    }

    public static SimpleDateFormat getFormat(String pattern) {
        // Fast path without locking. The second lookup under LOCK keeps two threads that both miss
        // from each storing a different ThreadLocal. A null pattern makes ConcurrentHashMap.get
        // throw NullPointerException.
        ThreadLocal<SimpleDateFormat> local = FORMAT_CACHE.get(pattern);
        if (local == null) {
            synchronized (LOCK) {
                local = FORMAT_CACHE.get(pattern);
                if (local == null) {
                    local = new PatternFormatLocal(pattern);
                    FORMAT_CACHE.put(pattern, local);
                }
            }
        }
        return local.get();
    }

    public static String formatCurrentTime() {
        return getFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(new Date());
    }

    public static Date getCurrentDate() {
        // The zone does not change the returned instant, because a Date holds only milliseconds
        // since the epoch.
        return Calendar.getInstance(timeZone).getTime();
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }

    // 在年内滚动天数，不改变年份
    public static long rollDayOfYear(int offset) {
        final Calendar calendar = Calendar.getInstance();
        // roll wraps within the year instead of carrying into the next one. For example, day 364
        // of a 365-day year rolled by +3 gives day 2 of the same year.
        calendar.roll(Calendar.DAY_OF_YEAR, offset);
        return calendar.getTime().getTime();
    }
}
