/*
 * Rounds a Number to a given count of decimals with a chosen RoundingMode and renders it with no
 * trailing zeros or exponent. formatRounded goes through roundToBigDecimal, and the masked
 * overload swaps in defaults before delegating.
 */
package app.core.common.support.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.splash.progress.StringDecryptor;

public final class NumberFormatter {

    public static final BigDecimal roundToBigDecimal(Number number, int decimals, RoundingMode mode) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Building from number.toString() uses the number's decimal text, so the Double 0.1 stays
        // 0.1 rather than its binary expansion; a null number fails here.
        BigDecimal bigDecimal = new BigDecimal(number.toString())
                .setScale(decimals, mode)
                .stripTrailingZeros();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return bigDecimal;
    }

    // 掩码位 1 -> 两位小数，位 2 -> RoundingMode.DOWN
    public static String formatRounded(Number number, int decimals, RoundingMode mode, int defaultsMask, Object unused) {
        return formatRounded(number,
                (defaultsMask & 1) != 0 ? 2 : decimals,
                (defaultsMask & 2) != 0 ? RoundingMode.DOWN : mode);
    }

    public static final String formatRounded(Number number, int decimals, RoundingMode mode) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // toPlainString is needed because stripTrailingZeros can leave a negative scale: 1000.0 at
        // scale 2 strips to 1E+3, which prints as "1000" only in plain form.
        String plainString = roundToBigDecimal(number, decimals, mode).toPlainString();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return plainString;
    }
}
