/*
 * Turns a byte count into a short number string followed by a unit suffix obtained from
 * StringDecryptor. formatBytes picks the scale by threshold and converts through toKilobytes,
 * toMegabytes and toGigabytes, which chain divisions by 1024. It then hands the float to
 * formatFloat, which trims precision by magnitude.
 */
package app.core.base.feature.util2;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

/**
 * 将字节大小转换为可读的字符串
 */
public class ByteFormatter {


    /**
     * Precision shrinks as the value grows: 123.9 truncates to "123", 12.345 rounds via 123.45 to
     * "12.3", and 4.8828 rounds via 488.28 to "4.88".
     */
    public static String formatFloat(float value) {
        if (value >= 100) {
            return String.valueOf((int) value);
        }
        if (value >= 10) {
            return String.valueOf(Math.round(value * 10) / 10.0f);
        }
        return String.valueOf(Math.round(value * 100) / 100.0f);
    }

    public static String formatBytes(long bytes, boolean abbreviated) {
        // Counts below 10, negatives included, are printed raw with no scaling.
        if (bytes < 10) {

            if (abbreviated) {
                return bytes + StringDecryptor.decrypt(new byte[]{},new byte[]{});
            }
                return bytes + StringDecryptor.decrypt(new byte[]{},new byte[]{});

        }
        if (bytes < (10 * 1024)) {
            float kilobytes = toKilobytes(bytes);
            if (abbreviated) {
                return formatFloat(kilobytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
            }
            return formatFloat(kilobytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});

        } else if (bytes < (1000L * 1024 * 1024)) {
            // Reached from 10240 bytes upward, so small sizes show as fractions: 10240 bytes is
            // about 0.0098 MB and prints "0.01", while 2,500,000 bytes gives 2.384 MB and prints
            // "2.38".
            float megabytes = toMegabytes(bytes);
            if (abbreviated) {
                return formatFloat(megabytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
            }
            return formatFloat(megabytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
        } else {
            // Counts from 1000 MiB upward use gigabytes, so exactly 1000 MiB is 0.9765625 and
            // prints "0.98".
            float gigabytes = toGigabytes(bytes);
            if (abbreviated) {
                return formatFloat(gigabytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
            }
            return formatFloat(gigabytes) + StringDecryptor.decrypt(new byte[]{},new byte[]{});
        }

    }


    /**
     * 以非缩写形式格式化字节大小
     */
    public static String formatBytesShort(long bytes) {
        return formatBytes(bytes, false);
    }


    // 字节 -> kb
    public static final float toKilobytes(long bytes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return bytes / 1024f;
        }
        return bytes / 1024f;
    }

    // 字节 -> mb
    public static float toMegabytes(long bytes) {
        // Both larger units derive from toKilobytes, dividing by 1024 once more at each step.
        return toKilobytes(bytes) / 1024f;
    }

    // 字节 -> G
    public static float toGigabytes(long bytes) {
        return toMegabytes(bytes) / 1024f;
    }
}
