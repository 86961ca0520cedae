/*
 * Turns a byte count into short text by picking the largest 1024-based unit whose whole count is
 * at least one, formatting that count with a DecimalFormat built from a decrypted pattern and
 * appending decrypted unit text.
 */
package app.cleaner.core.audio.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class ByteFormatter {

    public static final ByteFormatter INSTANCE = new ByteFormatter();


    public final String format(long size) {
        DecimalFormat byteFormatter = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long gbram = 1024 * 1024 * 1024;
        long mbram = 1024 * 1024;
        // Long division truncates the quotient: 1,610,612,736 bytes gives gb = 1, not 1.5.
        long gb = size / gbram;

        if (gb >= 1) {
            return Intrinsics.stringPlus(byteFormatter.format(gb), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long mb = size / mbram;
        if (mb >= 1) {
            return Intrinsics.stringPlus(byteFormatter.format(mb), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long kb = size / 1024;

        if (kb >= 1) {
            return Intrinsics.stringPlus(byteFormatter.format(kb), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Below 1024 bytes the raw count is concatenated without going through the DecimalFormat.
        return size + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
