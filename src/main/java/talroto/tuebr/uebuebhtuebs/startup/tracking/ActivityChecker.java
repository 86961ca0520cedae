package talroto.tuebr.uebuebhtuebs.startup.tracking;

import android.app.Activity;

/** Whether a page can still show a dialog. */
public class ActivityChecker {

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
