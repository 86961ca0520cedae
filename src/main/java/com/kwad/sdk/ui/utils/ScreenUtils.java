package com.kwad.sdk.ui.utils;

import android.content.Context;

/**
 * The screen's size.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
