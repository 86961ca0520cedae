/*
 * Keeps one ThreadLocal per pattern, so each thread reuses its own SimpleDateFormat for that
 * pattern. getDateFormat creates entries with a double check under LOCK, so concurrent first calls
 * for one pattern store a single ThreadLocal. formatTime formats a millisecond timestamp with a
 * fixed decrypted pattern.
 */
package cn.jiguang.store;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormats {
    public static final Object LOCK = new Object();
    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> FORMATTERS = new ConcurrentHashMap<>();

    public DateFormats() {
    }

    public static String formatTime(long timestamp) {
        return getDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(new Date(timestamp));
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        ThreadLocal<SimpleDateFormat> formats = FORMATTERS.get(pattern);
        if(formats == null) {
            synchronized(LOCK) {
                // The map is read again inside the lock because another thread may have added the
                // entry after the first get. Without this second check, two ThreadLocals could be
                // created and one would overwrite the other.
                formats = FORMATTERS.get(pattern);
                if(formats == null) {
                    formats = new DateFormats.ThreadLocalDateFormat(pattern);
                    FORMATTERS.put(pattern, formats);
                }
            }
        }

        // The first call on each thread triggers initialValue, which builds a new English-locale
        // SimpleDateFormat for this pattern.
        return formats.get();
    }

    // Gives each thread its own SimpleDateFormat, which is not thread-safe
    public static class ThreadLocalDateFormat extends ThreadLocal {
        public String pattern;

        public ThreadLocalDateFormat(String pattern) {
            this.pattern = pattern;
        }

        public SimpleDateFormat createFormat() {
            return new SimpleDateFormat(this.pattern, Locale.ENGLISH);
        }

        @Override
        public Object initialValue() {
            return this.createFormat();
        }
    }
}
