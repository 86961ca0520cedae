/*
 * Supplies date helpers tied to one fixed time zone: a per-thread SimpleDateFormat built with
 * Locale.ROOT and that zone, and a conversion from epoch milliseconds to Date.
 */
package cn.jiguang.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日期相关工具类
 */
public class DateUtils {
    public static final Object lock = new Object();
    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> dateFormatCache = new ConcurrentHashMap();
    public static String placeholder = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final TimeZone timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * Each thread gets its own formatter, created on its first get() through initialValue.
     * timeZone is declared above this field, so it is already set when getTimeZone() runs here.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        public SimpleDateFormat createFormat() {
            SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), Locale.ROOT);

            format.setTimeZone(DateUtils.getTimeZone());

            return format;
        }

        @Override
        public SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * 转换时间戳毫秒为date
     *
     * @param timeStamp 时间戳
     * @return Date
     */
    public static Date toDate(long timeStamp) {
        // The returned Date holds only the instant, so toDate(0) is the epoch whatever zone the
        // Calendar uses.
        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTimeInMillis(timeStamp);
        return cal.getTime();
    }

    public static TimeZone getTimeZone() {
        return timeZone;
    }

}
