/*
 * Formats a float with a DecimalFormat built on every call from a pattern returned by
 * StringDecryptor.decrypt.
 */
package app.core.common.shared.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.DecimalFormat;

public class DecimalFormatHelper {
    public static String formatFloat(float value) {
        DecimalFormat df = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return df.format(value);
    }
}
