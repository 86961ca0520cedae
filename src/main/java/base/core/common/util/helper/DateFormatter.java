/*
 * Formats a millisecond epoch timestamp as text in the default time zone, using a pattern returned
 * by StringDecryptor.decrypt, through a shared INSTANCE.
 */
package base.core.common.util.helper;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    public final String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        // A new formatter is built on each call, so callers never share formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        return sdf.format(date);
    }
}
