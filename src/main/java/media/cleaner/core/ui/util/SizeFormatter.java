/*
 * Writes a byte count in the largest binary unit it reaches at least one of (GB, then MB, then
 * KB). The value is formatted with a DecimalFormat, and a unit suffix from StringDecryptor is
 * appended.
 */
package media.cleaner.core.ui.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Integer division picks the unit, and division by a double keeps the fraction. For 1536
        // bytes, GB and MB are 0 and KB is 1, so 1.5 is formatted.
        long sizeInGB = size / (1024 * 1024 * 1024);
        if (sizeInGB >= 1) {
            return Intrinsics.stringPlus(df.format(size / (1024 * 1024 * 1024.0)), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        long sizeInMB = size / (1024 * 1024);
        if (sizeInMB >= 1) {
            return Intrinsics.stringPlus(df.format(size / (1024 * 1024.0)), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        long sizeInKB = size / 1024;
        if (sizeInKB >= 1) {
            return Intrinsics.stringPlus(df.format(size / 1024.0), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // Counts under 1024, negative counts included, are shown as the raw number with a suffix.
        return size + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
