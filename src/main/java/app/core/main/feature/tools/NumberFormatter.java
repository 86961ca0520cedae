/*
 * Formats a float reading as text with a unit suffix: formatTemperature rounds through
 * formatOneDecimal and its shared, lazily built formatter, then re-parses that text and applies a
 * decoded DecimalFormat pattern.
 */
package app.core.main.feature.tools;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatter {
    public static final String unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static NumberFormat formatter;

    static {
        // The decoded results are discarded; formatter starts null so formatOneDecimal builds it
        // on first use.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        formatter = null;
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String formatTemperature(float dbValue) {
        String s = formatOneDecimal(dbValue);
        if (TextUtils.isEmpty(s)) {
            s = String.valueOf(dbValue);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                // Grouping separators also defeat the parse, e.g. 1234.5 formats as 1,234.5 in an
                // English locale.
                s = decimalFormat.format(Float.parseFloat(s));
            } catch (NumberFormatException e) {
                // Locale-formatted text (e.g. with a decimal comma) cannot be parsed back
                s = decimalFormat.format(dbValue);
            }
        }
        return s + unit;
    }

    public static String formatOneDecimal(float value) {
        try {
            // Values below 0.1, including every negative, return a fixed decoded string; NaN fails
            // this test and is formatted normally.
            if (value < 0.1f) {
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            // Uses the default locale with at most one fraction digit, e.g. 36.66 becomes 36.7; an
            // exception returns null, which formatTemperature treats as empty.
            if (formatter == null) {
                NumberFormat instance = NumberFormat.getInstance();
                formatter = instance;
                instance.setMaximumFractionDigits(1);
            }
            return formatter.format(value);
        } catch (Exception e) {
            return null;
        }
    }
}
