package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * How much of a view is on the screen.
 */
public final class ViewVisibleUtils {
    private ViewVisibleUtils() {
    }

    /** Whether at least the given percent of the view's area is visible. */
    public static boolean isVisibleByPercent(View view, int percent) {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (!view.isShown() || area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        return visible * 100 >= area * percent;
    }
}
