/*
 * Turns a byte count given as a decimal string into a readable size, scaling by 1024 per unit. The
 * result keeps at most two decimals, and each unit label comes from StringDecryptor.
 */
package cleaner.core.common.util.helpers;

import app.ui.splash.progress.StringDecryptor;

import kotlin.math.MathKt;

public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    public final String formatFileSize(String size) {
        // Throws NumberFormatException for null or non-numeric input. Below 1024 the raw double is
        // returned with no unit, e.g. "512" becomes "512.0".
        double bytes = Double.parseDouble(size);
        if (bytes < 1024.0d) {
            return bytes + "";
        }
        double kilobytes = bytes / 1024.0d;
        if (kilobytes < 1024.0d) {
            // Rounding to hundredths: 1536 bytes is 1.5 KB, times 100 is 150, and 150 / 100.0
            // gives 1.5.
            return MathKt.roundToInt(kilobytes * 100) / 100.0d + StringDecryptor.decrypt(new byte[0], new byte[0]);
        }
        double megabytes = kilobytes / 1024.0d;
        return megabytes < 1024.0d ? MathKt.roundToInt(megabytes * 100) / 100.0d + StringDecryptor.decrypt(new byte[]{-50, 78}, new byte[]{-125, 12}) : MathKt.roundToInt(megabytes / 1024 * 100) / 100.0d + StringDecryptor.decrypt(new byte[0], new byte[]{-81, -40});
    }
}
