/*
 * Formats a byte count in the largest binary unit it reaches, using a DecimalFormat pattern built
 * on each call, and appends that unit's suffix.
 */
package app.main.module.startup.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

/**
 * 大小字符串
 */
public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String format(long size) {
        DecimalFormat decimalFormat =
                new DecimalFormat(
                        StringDecryptor.decrypt(
                                new byte[] {},
                                new byte[] {}));
        // Integer division picks the tier, so 1073741823 bytes is still below one GB and goes to
        // the MB branch as 1023.999… before the pattern rounds it. Zero and negative sizes fall
        // through to the plain byte branch.
        if (size / 1073741824 >= 1) {
            return Intrinsics.stringPlus(
                    decimalFormat.format(size / 1073741824.0),
                    StringDecryptor.decrypt(
                            new byte[] {},
                            new byte[] {}));
        } else if (size / 1048576 >= 1) {
            return Intrinsics.stringPlus(
                    decimalFormat.format(size / 1048576.0),
                    StringDecryptor.decrypt(
                            new byte[] {},
                            new byte[] {}));
        } else if (size / 1024 >= 1) {
            return Intrinsics.stringPlus(
                    decimalFormat.format(size / 1024.0),
                    StringDecryptor.decrypt(
                            new byte[] {},
                            new byte[] {}));
        } else {
            // Counts under 1024 print as the whole number, with no DecimalFormat applied.
            return size
                    + StringDecryptor.decrypt(
                            new byte[] {},
                            new byte[] {});
        }
    }
}
