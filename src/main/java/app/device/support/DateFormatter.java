/*
 * Formats a date by a caller-given pattern in Locale.US, using a new formatter on each call so no
 * instance is shared between threads.
 */
package app.device.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(date);
    }
}
