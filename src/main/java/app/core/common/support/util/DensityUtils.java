package app.core.common.support.util;

import android.content.Context;
import android.os.Build;

public final class DensityUtils {
    public static final DensityUtils INSTANCE = new DensityUtils();

    private DensityUtils() {
    }

    /** Whether the device has scoped storage with the all-files access permission (Android 11 and later). */
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The width, in dp, of the one-tap login dialog: the screen's full width. */
    public int getDialogTheme(Context context, skin.core.res.util.Function screen) {
        return screen.screenWidthDp(context);
    }

    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
