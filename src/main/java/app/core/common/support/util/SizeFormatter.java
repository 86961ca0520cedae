package app.core.common.support.util;

import runtime.ParamFactory;
import runtime.Pair2;
import runtime.platform.support.Checks;

import app.ui.splash.progress.StringDecryptor;

public final class SizeFormatter {
    public static final Pair2<String, ByteUnit> getSizeAndUnit(long sizeInByte) {
        return sizeInByte < 0L
                ? ParamFactory.pair(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ByteUnit.B)
                : sizeInByte < 1024L
                ? ParamFactory.pair(NumberFormatter.formatRounded(Double.valueOf(sizeInByte), 0, null, 3, null), ByteUnit.B)
                : sizeInByte < 1048576L
                ? ParamFactory.pair(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1024), 0, null, 3, null), ByteUnit.KB)
                : sizeInByte < 1073741824L
                ? ParamFactory.pair(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1048576), 0, null, 3, null), ByteUnit.MB)
                : ParamFactory.pair(NumberFormatter.formatRounded(Double.valueOf((double) sizeInByte / 1073741824), 0, null, 3, null), ByteUnit.GB);
    }

    public static final String formatFileSize(long sizeInByte) {
        if (sizeInByte <= 0L) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        Pair2<String, ByteUnit> sizeAndUnit = getSizeAndUnit(sizeInByte);
        return Checks.concat(sizeAndUnit.getFirst(), sizeAndUnit.getSecond().getLabel());
    }
}
