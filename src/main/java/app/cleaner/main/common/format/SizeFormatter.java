package app.cleaner.main.common.format;

import app.ui.splash.progress.StringDecryptor;

import runtime.support.text.Checks;

import java.text.DecimalFormat;

public final class SizeFormatter {

    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public final String formatSize(final long size) {
        final var decimalFormatter = new DecimalFormat(StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));

        long kb = size / 1024;
        long mb = kb / 1024;
        long gb = mb / 1024;

        if (gb >= 1) {
            return Checks.concat(decimalFormatter.format(gb),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else if (mb >= 1) {
            return Checks.concat(decimalFormatter.format(mb),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else if (kb >= 1) {
            return Checks.concat(decimalFormatter.format(kb),
                                StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
        } else return size + StringDecryptor.decrypt(new byte[]{},
					new byte[]{});
    }
}
