package cleaner.core.common.util.helpers;

import app.ui.splash.progress.StringDecryptor;

import kotlin.math.MathKt;

public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    public final String formatFileSize(String str) {
        double parseDouble = Double.parseDouble(str);
        if (parseDouble < 1024.0d) {
            return parseDouble + "";
        }
        double d = parseDouble / 1024.0d;
        if (d < 1024.0d) {
            return MathKt.roundToInt(d * 100) / 100.0d + StringDecryptor.decrypt(new byte[0], new byte[0]);
        }
        double d2 = d / 1024.0d;
        return d2 < 1024.0d ? MathKt.roundToInt(d2 * 100) / 100.0d + StringDecryptor.decrypt(new byte[]{-50, 78}, new byte[]{-125, 12}) : MathKt.roundToInt(d2 / 1024 * 100) / 100.0d + StringDecryptor.decrypt(new byte[0], new byte[]{-81, -40});
    }
}
