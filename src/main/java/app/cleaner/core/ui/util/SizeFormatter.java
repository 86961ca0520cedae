/*
 * Turns a byte count into text using 1024-based units, choosing the largest unit that the value
 * holds at least once.
 */
package app.cleaner.core.ui.util;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;


import java.text.DecimalFormat;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long kilobyte = 1024;
        long megabyte = kilobyte * kilobyte;
        long gigabyte = kilobyte * megabyte;
        // The thresholds use integer division. For 1536 bytes, 1536/1024 = 1, so the kilobyte
        // branch formats 1.5 through the pattern. For 1023 bytes every test fails and the method
        // falls through to the raw count, as it also does for 0 and for negative values.
        if (bytes / gigabyte >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / (double) gigabyte), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / megabyte >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / (double) megabyte), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / kilobyte >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / (double) kilobyte), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return bytes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
