package sdk.crash.reporting.handlers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;
import app.crash.report.CacheContract;
import app.crash.report.CrashHandler;

import java.lang.ref.WeakReference;

/**
 * Crash handler that records activity lifecycle events and appends them to the crash report.
 * It can also finish the most recently created activity.
 */
public class ActivityTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {

    public static WeakReference<Activity> currentActivity;

    public Application application;
    public static final String reportKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    
    // Circular log buffer holding the last 50 entries
    public static final Object logLock = new Object();
    public static int logCapacity = 50;
    public static String[] logBuffer = new String[logCapacity];
    public static int logIndex = 0;

    /**
     * Registers the tracker to the application.
     * @param application The application instance.
     */
    public ActivityTracker(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Appends a log message to the buffer.
     */
    public static void appendLog(String activityName, String eventName) {
        String entry = activityName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventName;
        synchronized(logLock) {
            if(logIndex >= logCapacity) logIndex = 0;
            logBuffer[logIndex] = entry;
            logIndex++;
        }
    }

    /**
     * Dumps the circular log buffer to the cache.
     */
    public final void dumpLog(CacheContract cache) {
        synchronized(logLock) {
            StringBuilder sb = new StringBuilder();
            int count = 0;
            try {
                // Dump from current index to end (older entries first)
                for(int i = logIndex; i < logCapacity; i++) {
                    if(logBuffer[i] != null) {
                        sb.append(count).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(logBuffer[i]).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        count++;
                    }
                }
                // Dump from start to current index (newer entries last)
                for(int i = 0; i < logIndex; i++) {
                    if(logBuffer[i] != null) {
                        sb.append(count).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(logBuffer[i]).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        count++;
                    }
                }
            } catch(Throwable e) {}
            cache.getWriter().putString(reportKey, sb.toString());
        }
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Hold a weak reference to the activity
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Remove the reference to the destroyed activity
        if(currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    @Override
    public void onActivityResumed(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    @Override
    public void onActivityStarted(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    @Override
    public void onActivityStopped(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Append lifecycle statements to the activity log
        appendLog(activityName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void finishCurrentActivity() {
        if(currentActivity != null) {
            Activity foregroundActivity = currentActivity.get();
            if(foregroundActivity != null) {
                // Close the activity in the foreground
                foregroundActivity.finish();
                currentActivity = null;
            }
        }
    }

    @Override
    public void handleCrash(CacheContract cache, Thread thread, Throwable throwable) {
        // Write the lifecycle log into the report
        dumpLog(cache);
    }
}
