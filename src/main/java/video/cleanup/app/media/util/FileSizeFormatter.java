/*
 * Formats a byte count as a short number plus a unit suffix. formatSize picks the unit by
 * threshold, divides by a power of 1024 through the to* helpers, and rounds with formatDecimal. It
 * then appends one of two suffix strings per unit, chosen by the flag; the one-argument overload
 * takes the false suffix.
 */
package video.cleanup.app.media.util;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

public class FileSizeFormatter {

    // ========= Основные методы =========

    /**
     * Размер в байтах, кб, мб или гб с суффиксом единицы; флаг выбирает вариант суффикса
     */
    public static String formatSize(long bytes, boolean byte_) {
        // Counts below 10 stay in bytes and counts up to 10239 become kilobytes. Counts below 1000
        // MiB become megabytes and larger ones gigabytes, so 10240 bytes gives 0.009765625 MB,
        // shown as 0.01.
        if (bytes < 10) {
            return bytes + (byte_ ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (bytes < 10 * 1024) {
            float kb = toKilobytes(bytes);
            return formatDecimal(kb) + (byte_ ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (bytes < 1000L * 1024 * 1024) {
            float mb = toMegabytes(bytes);
            return formatDecimal(mb) + (byte_ ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // At exactly 1000 MiB the value is 0.9765625 GB, which formatDecimal rounds to 0.98.
            float gb = toGigabytes(bytes);
            return formatDecimal(gb) + (byte_ ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String formatSize(long bytes) {
        return formatSize(bytes, false);
    }

    // ========= Вспомогательные методы =========

    public static String formatDecimal(float value) {
        // Digits shrink as the value grows: 123.9 truncates to 123, 12.34 rounds to 12.3, and
        // 5.678 rounds to 5.68. String.valueOf on a float keeps a trailing .0, so 2.0 prints as
        // 2.0.
        if (value >= 100) {
            // без десятичной части: "123"
            return String.valueOf((int) value);
        } else if (value >= 10) {
            // 1 знак после запятой: "12.3"
            return String.valueOf(Math.round(value * 10) / 10.0f);
        } else {
            // 2 знака после запятой: "5.67"
            return String.valueOf(Math.round(value * 100) / 100.0f);
        }
    }

    public static final float toKilobytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1024.0f;
    }

    public static float toMegabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1048576.0f;
    }

    public static float toGigabytes(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1073741824.0f;
    }
}
