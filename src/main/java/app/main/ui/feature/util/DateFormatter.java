/*
 * Formats an epoch-millisecond timestamp as text using a pattern obtained from StringDecryptor.
 */
package app.main.ui.feature.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(Long timestamp) {
        // The date pattern is kept encrypted.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


        // A null timestamp throws NullPointerException on unboxing; output follows the default
        // locale and time zone.
        return simpleDateFormat.format(new Date(timestamp));
    }
}
