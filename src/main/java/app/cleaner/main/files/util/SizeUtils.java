/*
 * Converts a byte count into two strings, a number and a unit. It picks a scale from the size,
 * divides by powers of 1024 and keeps fewer decimals as the number grows.
 */
package app.cleaner.main.files.util;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

public class SizeUtils {
    public static String formatDecimal(float number) {
        // The number of decimals shrinks as the value grows. 123.7 truncates to "123". 12.34
        // becomes Math.round(123.4)=123, divided by 10f gives "12.3". 3.456 becomes
        // round(345.6)=346, divided by 100f gives "3.46". A whole value below 100 still prints
        // with ".0", as in "12.0".
        if (number >= 100) {
            return String.valueOf((int) number);
        } else if (number >= 10) {
            return String.valueOf(Math.round(number * 10) / 10f);
        } else {
            return String.valueOf(Math.round(number * 100) / 100f);
        }
    }

    public static String[] formatBytes(long sizeBytes) {
        String[] size = new String[2];

        // Below 10 bytes both strings come from decrypt and no number is formatted. Below 10*1024
        // the value is in kilobytes; for example, 5000 bytes gives 4.8828125, formatted as "4.88".
        if (sizeBytes < 10) {
            size[0] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            size[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (sizeBytes < 10 * 1024) {
            size[0] = formatDecimal(toKilobytes(sizeBytes));
            size[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (sizeBytes < 1024 * 1000 * 1024) {
            size[0] = formatDecimal(toMegabytes(sizeBytes));
            size[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            size[0] = formatDecimal(toGigabytes(sizeBytes));
            size[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        return size;
    }

    public static float toMegabytes(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1024f / 1024f;
    }

    public static final float toKilobytes(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1024f;
    }

    public static float toGigabytes(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1024f / 1024f / 1024f;
    }
}
