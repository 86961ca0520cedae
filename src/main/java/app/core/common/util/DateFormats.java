/*
 * Holds one SimpleDateFormat, built when the class loads, which callers such as Timestamp share.
 */
package app.core.common.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;

public final class DateFormats {
    public static final SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public static final SimpleDateFormat getFormat() {
        return format;
    }
}
