package com.kwad.sdk.view.util;

import android.view.View;

/**
 * Where a view lies on the screen.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view's top-left corner on the screen, or null when it isn't shown. */
    public static int[] getViewLocation(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
