package app.cleaner.core.ui.util;

import app.cleaner.core.strings.StringDecoder;

import huebtuebke.ttuebba.huebnuebmes.mkkkts_2;

import java.text.DecimalFormat;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long j = 1024;
        long j2 = j * j;
        long j3 = j * j2;
        if (bytes / j3 >= 1) {
            return mkkkts_2.astkketët(decimalFormat.format(bytes / j3), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / j2 >= 1) {
            return mkkkts_2.astkketët(decimalFormat.format(bytes / j2), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / j >= 1) {
            return mkkkts_2.astkketët(decimalFormat.format(bytes / j), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return bytes + StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }
}
