package com.kwad.sdk.utils;

import android.text.TextUtils;

/**
 * Checks of the strings that ads carry.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullString(String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /** An image address that the image loader can't fetch (not a web address). */
    public static boolean isUnsupportedImageUrl(String url) {
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }
}
