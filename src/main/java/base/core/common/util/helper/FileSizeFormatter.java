/*
 * Turns a byte count into display text. splitSize picks the largest of B, KB, MB or GB that keeps
 * the value under 1024, divides by that power of 1024, and rounds it with
 * NumberFormatter.formatRounded. formatSize appends the unit's label to that number.
 */
package base.core.common.util.helper;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.support.util.ByteUnit;
import app.core.common.support.util.NumberFormatter;

import kotlin.TuplesKt;
import kotlin.Pair;

/**
 * 用于格式化文件大小的工具类
 */
public final class FileSizeFormatter {

    /**
     * 将字节大小拆分为数字和单位
     * @param size 字节大小
     * @return 包含数字和单位的Pair
     */
    public static final Pair<String, ByteUnit> splitSize(long size) {
        // A negative size gets a fixed string from StringDecryptor paired with the unit B.
        if (size < 0L) {
            return TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    ByteUnit.B);
        } else if (size < 1024L) {
            return TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) size), 0, null, 3, null), ByteUnit.B);
        } else if (size < 1048576L) {
            // Sizes from 1024 up to 1048575 are shown in KB, for example 1536 bytes gives 1536 /
            // 1024 = 1.5 before rounding.
            return TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) size / 1024), 0, null, 3, null), ByteUnit.KB);
        } else if (size < 1073741824L) {
            return TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) size / (1024 * 1024)), 0, null, 3, null), ByteUnit.MB);
        } else {
            // The divisor 1024 * 1024 * 1024 is 1073741824, which still fits in an int, so the int
            // product does not overflow.
            return TuplesKt.to(NumberFormatter.formatRounded(Double.valueOf((double) size / (1024 * 1024 * 1024)), 0, null, 3, null), ByteUnit.GB);
        }
    }

    /**
     * 格式化文件大小为可读字符串
     * @param size 文件大小（字节）
     * @return 格式化后的大小字符串
     */
    public static final String formatSize(long size) {
        // Zero and negative sizes stop here with a fixed string, so splitSize's negative branch is
        // never reached from this method, and 0 does not become a "0" number with the B label.
        if (size <= 0L) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        Pair<String, ByteUnit> splitSize = splitSize(size);
        String number = splitSize.getFirst();
        ByteUnit unit = splitSize.getSecond();
        return kotlin.jvm.internal.Intrinsics.stringPlus(number, unit.getLabel());
    }
}
