/*
 * Turns a byte count into short text with binary units. It picks the largest of GB, MB or KB that
 * the size reaches, formats the quotient with a DecimalFormat and appends a suffix.
 */
package app.feature.clean.wechat.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String format(long size) {
        int K = 1024;  // 1 KB = 1024 bytes
        int M = K * K; // 1 MB = 1024 KB
        // 1024 cubed is 1,073,741,824, which still fits in an int.
        int G = M * K; // 1 GB = 1024 MB

        DecimalFormat format = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Division is in float: for 1,536 bytes the GB and MB quotients are below 1, so the KB
        // branch formats 1.5.
        if (size / (float) (G) >= 1) {
            return Intrinsics.stringPlus(format.format(size / (float) (G)),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (size / (float) M >= 1) {
            return Intrinsics.stringPlus(format.format(size / (float) M),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (size / (float) K >= 1) {
            return Intrinsics.stringPlus(format.format(size / (float) K),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Sizes under 1024, including zero and negatives, print as the plain number plus
            // suffix, without the DecimalFormat.
            return size + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }
}
