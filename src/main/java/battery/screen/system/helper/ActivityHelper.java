package battery.screen.system.helper;

import android.app.Activity;
import android.graphics.Color;

/** Lets a battery screen draw under a transparent status bar. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void attach(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
