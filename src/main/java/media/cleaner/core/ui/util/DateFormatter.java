/*
 * Turns a millisecond timestamp into text, building a new SimpleDateFormat on each call from a
 * pattern supplied by StringDecryptor.
 */
package media.cleaner.core.ui.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }
}
