package com.kwad.sdk.core.webview.resource.util;

import android.text.TextUtils;

/**
 * The file types that a web view is served from an offline package.
 */
public final class MimeTypeChecker {
    private MimeTypeChecker() {
    }

    public static boolean isSupported(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.startsWith("text/") || mimeType.startsWith("image/") || mimeType.startsWith("font/")
                || mimeType.equals("application/javascript") || mimeType.equals("application/json");
    }
}
