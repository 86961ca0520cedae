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
        float f = (float) bytes;
        float num = (f / gb);
        if (num >= 1) {
            return Intrinsics.stringPlus(df.format(num), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        float num2 = (f / mb);
        if (num2 >= 1) {
            return Intrinsics.stringPlus(df.format(num2), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        float num3 = (f / kb);
        if (num3 >= 1) {
            return Intrinsics.stringPlus(df.format(num3), StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return bytes + StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );

    }
}
