/*
 * Turns a byte count into a short human-readable size using 1024-based units, formatting the
 * number with a DecimalFormat whose pattern comes from a decrypted string.
 */
package app.core.base.feature.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class ByteSizeFormatter {
    public static final ByteSizeFormatter INSTANCE = new ByteSizeFormatter();

    public final String formatSize(long bytes) {
        float kb = 1024.0f;
        float mb = kb * kb;
        float gb = kb * kb * kb;
        DecimalFormat df = new DecimalFormat(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ));
        // The count is converted to float, so very large values lose precision before any
        // division.
        float size = (float) bytes;
        float gigabytes = (size / gb);
        // Units are tried largest first, and the first quotient of at least 1 wins. For example,
        // 1536 bytes gives 1536/1073741824 and 1536/1048576, both below 1, then 1536/1024 = 1.5,
        // which is formatted and followed by that unit's suffix.
        if (gigabytes >= 1) {
            return Intrinsics.stringPlus(df.format(gigabytes), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        float megabytes = (size / mb);
        if (megabytes >= 1) {
            return Intrinsics.stringPlus(df.format(megabytes), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        float kilobytes = (size / kb);
        if (kilobytes >= 1) {
            return Intrinsics.stringPlus(df.format(kilobytes), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Counts under 1024, including zero and negative values, are printed as the raw long
        // without the decimal pattern.
        return bytes + StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );

    }
}
