package app.device.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an activity from any context, in a new task when the context is no activity. */
public final class ActivityStarter {

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
