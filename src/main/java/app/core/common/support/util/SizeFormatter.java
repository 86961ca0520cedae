/*
 * Turns a byte count into a number string and a ByteUnit using 1024-based thresholds, and
 * formatFileSize joins the two with the unit's label. Each size is divided into the largest unit
 * it reaches, up to GB, and formatted with mask 3, giving at most two decimals rounded down.
 */
package app.core.common.support.util;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.ui.splash.progress.StringDecryptor;

public final class SizeFormatter {
    public static final Pair<String, ByteUnit> getSizeAndUnit(long sizeInByte) {
        // Example: 1536 bytes is at least 1024 but under 1048576, so 1536 / 1024 = 1.5 becomes
        // "1.5" with KB; 1,600,000 bytes is 1.52587... MB and is cut down to "1.52".
        return sizeInByte < 0L
                ? TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ByteUnit.B)
                : sizeInByte < 1024L
                ? TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf(sizeInByte), 0, null, 3, null), ByteUnit.B)
                : sizeInByte < 1048576L
                ? TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1024), 0, null, 3, null), ByteUnit.KB)
                : sizeInByte < 1073741824L
                ? TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1048576), 0, null, 3, null), ByteUnit.MB)
                : TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1073741824), 0, null, 3, null), ByteUnit.GB);
    }

    public static final String formatFileSize(long sizeInByte) {
        // Zero and negative sizes return here and never reach getSizeAndUnit.
        if (sizeInByte <= 0L) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        Pair<String, ByteUnit> sizeAndUnit = getSizeAndUnit(sizeInByte);
        return Intrinsics.stringPlus(sizeAndUnit.getFirst(), sizeAndUnit.getSecond().getLabel());
    }
}
