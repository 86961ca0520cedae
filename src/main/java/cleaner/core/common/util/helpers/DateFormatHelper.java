/*
 * Formats epoch milliseconds as a date string, using a pattern taken from StringDecryptor and a
 * new SimpleDateFormat on each call.
 */
package cleaner.core.common.util.helpers;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatHelper {
    public static final DateFormatHelper INSTANCE = new DateFormatHelper();

    public final String formatDate(long timeMillis) {
        return new SimpleDateFormat(StringDecryptor.decrypt(new byte[0], new byte[0])).format(new Date(timeMillis));
    }
}
