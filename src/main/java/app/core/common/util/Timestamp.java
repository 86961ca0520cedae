/*
 * Returns the current date and time as text, using the single SimpleDateFormat that DateFormats
 * holds.
 */
package app.core.common.util;

import app.ui.splash.progress.StringDecryptor;

import java.util.Date;

public final class Timestamp {
    public static final Timestamp INSTANCE = new Timestamp();

    public final String now() {
        String formatted = DateFormats.getFormat().format(new Date());
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return formatted;
    }
}
