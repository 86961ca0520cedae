/*
 * Text helpers built on PlatformSetup.replace. One returns the replacement result directly. The
 * other passes fallback's decimal text as the replacement, parses the outcome as an int and
 * returns fallback on any failure.
 */
package app.core.common.util;

import app.ui.splash.progress.StringDecryptor;

import host.context.platform.PlatformSetup;

public final class StringOps {
    public static final String replaceText(String value, String old, String replacement) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String result = PlatformSetup.replace(value, old, replacement);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return result;
    }

    public static final int getIntOrDefault(String text, String toRemove, int fallback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            // The replacement argument is fallback's digits, for example "7" for fallback 7, not
            // an empty string.
            String cleaned = PlatformSetup.replace(text, toRemove, String.valueOf(fallback));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Integer.parseInt throws on null, empty, non-digit or out-of-range text such as
            // "3000000000". The catch turns that, or any exception from replace, into fallback.
            return Integer.parseInt(cleaned);
        } catch (Exception e) {
            return fallback;
        }
    }

}
