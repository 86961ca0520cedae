package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Fills the macros of an ad's addresses.
 */
public final class UrlMacroUtils {
    private static final String MACRO_TIMESTAMP = "__TS__";

    private UrlMacroUtils() {
    }

    /** Puts the click time in the timestamp macro when the ad asks the client to set it. */
    public static String replaceMacros(Context context, String url, boolean proofreadTime) {
        if (TextUtils.isEmpty(url) || !proofreadTime) {
            return url;
        }
        return url.replace(MACRO_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
    }
}
