/*
 * Static helpers that turn a timestamp into a date string and a byte count into a size string with
 * a unit suffix.
 */
package app.core.common.ui.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {
    public static String formatDate(long dataMillis) {
        Date date = new Date(dataMillis);
        // A new SimpleDateFormat is built on each call and uses the default locale and time zone.
        String dataString = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(date);
        return dataString;
    }
  public static String formatSize(long size) {
    DecimalFormat df = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    // Integer division picks the unit: the largest of the GB, MB or KB steps whose whole count is
    // at least 1, and 1024*1024*1024 still fits in an int. For 1536 bytes, gb and mb are 0 and kb
    // is 1, so 1.5 is formatted with the kilobyte branch's suffix. Sizes under 1024, negative ones
    // included, fall through to the raw byte count.
    long gb = size / (1024 * 1024 * 1024);
    if (gb >= 1.0) {
        return df.format(size / (1024 * 1024 * 1024.0)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    long mb = size / (1024 * 1024);
    if (mb >= 1.0) {
        return df.format(size / (1024 * 1024.0)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    long kb = size / 1024;
    if (kb >= 1.0) {
        return df.format(size / 1024.0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    return size + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
}
}
