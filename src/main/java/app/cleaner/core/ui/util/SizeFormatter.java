package app.cleaner.core.ui.util;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;


import java.text.DecimalFormat;

public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long j = 1024;
        long j2 = j * j;
        long j3 = j * j2;
        if (bytes / j3 >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / j3), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / j2 >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / j2), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (bytes / j >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(bytes / j), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return bytes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
