package cn.jiguang.analytics.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities and tells the page statistics when one is shown or left. */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public static int activityTaskCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityTaskCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PushSA.getInstance().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PushSA.getInstance().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activityTaskCount > 0) {
            activityTaskCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
