package lib.ui.core.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

/** Status bar helpers of the screens: a see-through bar with dark icons, and its height. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void makeStatusBarTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
