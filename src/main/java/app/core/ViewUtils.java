package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

/** Sizes of the screen that pop-ups are placed on. */
public class ViewUtils {
    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
