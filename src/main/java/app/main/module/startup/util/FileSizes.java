/*
 * Turns a byte count into short text: it picks a unit tier, divides by a power of 1024, trims
 * decimals by magnitude and appends a suffix chosen by altSuffix.
 */
package app.main.module.startup.util;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

public class FileSizes {

    /**
     * Fewer decimals as values grow: 123.7 gives "123", 12.34 gives "12.3", 4.8828 gives "4.88".
     * String.valueOf keeps a trailing ".0", so 5 gives "5.0".
     */
    public static String formatFloat(float value) {
        String text;
        if (value >= 100) {
            text = String.valueOf((int) value);
        } else if (value >= 10) {
            text = String.valueOf(Math.round(value * 10f) / 10f);
        } else {
            text = String.valueOf(Math.round(value * 100f) / 100f);
        }
        return text;
    }

    /**
     * 格式化字节数为带单位后缀的字符串
     */
    public static String formatBytes(long bytes, boolean altSuffix) {
        String text;

        // Tiers: under 10 bytes as a raw count, under 10240 in KB (5000 gives 4.88), under
        // 1048576000 in MB, else in GB. So 10 bytes shows as 0.01 KB, and 1048576000 bytes as 0.98
        // GB.
        if (bytes < 10L) {
            if (altSuffix)
                text = bytes + StringDecryptor.decrypt( new byte[]{}, new byte[]{});

            else
                text = bytes + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else if (bytes < 10240L) {
            float value = toKilobytes(bytes);
            if (altSuffix)
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});

            else
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else if (bytes < 1048576000L) {
            float value = toMegabytes(bytes);
            if (altSuffix)
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
            else
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else {
            float value = toGigabytes(bytes);
            if (altSuffix)
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
            else
                text = formatFloat(value) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        }

        return text;
    }

    public static String formatBytesShort(long bytes) {
        return formatBytes(bytes, false);
    }

    /**
     * 字节转换为KB
     */
    public static final float toKilobytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        // Divides by 1024 in float arithmetic: 2048 bytes gives 2.0.
        return bytes / 1024f;
    }

    /**
     * 字节转换为MB
     */
    public static float toMegabytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        // 1048576 is 1024 squared: 5242880 bytes gives 5.0.
        return bytes / 1048576f;
    }

    /**
     * 字节转换为GB
     */
    public static float toGigabytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        // 1073741824 is 1024 cubed.
        return bytes / 1073741824f;
    }
}
