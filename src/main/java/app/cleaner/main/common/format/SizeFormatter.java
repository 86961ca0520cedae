/*
 * Turns a byte count into short text, scaling by powers of 1024 and choosing the largest unit
 * whose whole count is at least one.
 */
package app.cleaner.main.common.format;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class SizeFormatter {

    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(final long size) {
        final var decimalFormatter = new DecimalFormat(StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));

        // Integer division truncates, so 1536 bytes gives kb=1 and mb=0, which takes the kilobyte
        // branch and formats 1536/1024.0 = 1.5.
        long kb = size / 1024;
        long mb = kb / 1024;
        long gb = mb / 1024;

        // Sizes under 1024 bytes, and negative ones, fail every check and are printed as the raw
        // number.
        if (gb >= 1) {
            return Intrinsics.stringPlus(decimalFormatter.format(size / 1024.0 / 1024 / 1024),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else if (mb >= 1) {
            return Intrinsics.stringPlus(decimalFormatter.format(size / 1024.0 / 1024),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else if (kb >= 1) {
            return Intrinsics.stringPlus(decimalFormatter.format(size / 1024.0),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else return size + StringDecryptor.decrypt(new byte[]{},
					new byte[]{});
    }
}
