package com.ss.android.download.api.util;

import android.net.Uri;
import android.text.TextUtils;

/** Reads app-market links (market://details?id=package). */
public class UriHelper {
    public static boolean isMarketUri(Uri uri) {
        return uri != null && "market".equals(uri.getScheme());
    }

    public static String getPackageName(Uri uri) {
        if (!isMarketUri(uri)) {
            return null;
        }
        String id = uri.getQueryParameter("id");
        return TextUtils.isEmpty(id) ? null : id;
    }
}
