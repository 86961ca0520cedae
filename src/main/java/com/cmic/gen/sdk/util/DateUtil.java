/*
 * Formats the current system time as text using a SimpleDateFormat built from a decrypted pattern,
 * and creates a new formatter on each call.
 */
package com.cmic.gen.sdk.util;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String currentTimeString() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return dateFormat.format(date);
    }
}
