package com.kwad.sdk.display.util;

import android.content.Context;

/**
 * Sizes of the ad pages in pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getDimensionPx(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
