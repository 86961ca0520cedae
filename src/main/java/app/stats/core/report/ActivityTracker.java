/*
 * Reports session starts, foreground and background transitions and how long each activity stayed
 * visible, driven by Application lifecycle callbacks. onActivityStarted and onActivityStopped
 * share activityCounter, the number of activities started but not yet stopped, and
 * activityTokenMap, which links each started activity to a millisecond token. A start records its
 * time under the token, and the matching stop removes the token and reports the elapsed time
 * through sendActivityUsage. The session flags are static, while lastStopTime and the counter
 * belong to the registered instance.
 */
package app.stats.core.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;
import app.service.StatsService;
import app.stats.core.report.event.impl.Event;
import app.stats.core.storage.FeatureGate;
import app.stats.core.storage.PrefsStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity lifecycle tracker: reports launches, foreground/background
 * transitions and per-activity usage.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts at 0 and is set only when a stop takes the background branch, so the first such stop
     * always sees a gap far over one minute.
     */
    public long lastStopTime;
    public AtomicInteger activityCounter = new AtomicInteger(0);
    public HashMap<Activity, String> activityTokenMap = new HashMap<>(20);

    /**
     * Matched against canonical names; a class without one yields null, which is never contained,
     * so it counts as trackable.
     */
    public static HashSet<String> ignoredActivities = new HashSet<>(10);
    public static boolean isFirstLaunch = true;
    public static boolean isSessionStarted = false;
    public static void resetSessionStarted() { isSessionStarted = false; }

    public static final synchronized boolean isTrackable(Activity activity) {
        return !ignoredActivities.contains(activity.getClass().getCanonicalName());
    }

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Read before the increment, so zero means this start takes the app from no started
        // activities to one.
        if (activityCounter.get() == 0) {
            StatsService.getInstance().onAppForeground();
        }

        // Only one session event per start: a first launch wins over a new day, and the
        // five-minute gap is checked only while isSessionStarted is false.
        if (isTrackable(activity)) {
            if (isFirstLaunch) {
                sendSessionEvent(activity.getClass().getCanonicalName(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                isFirstLaunch = false;
                isSessionStarted = true;
            } else if (isNewDay()) {
                sendSessionEvent(activity.getClass().getCanonicalName(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                isSessionStarted = true;
            } else if (!isSessionStarted) {
                long now = System.currentTimeMillis();
                // New session after more than five minutes in background, or when the clock went back
                if (now - lastStopTime > 300000L || now - lastStopTime < 0L) {
                    sendSessionEvent(activity.getClass().getCanonicalName(),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    isSessionStarted = true;
                }
            }
        }

        if (activityCounter.get() == 0) {
            StatsService.getInstance().reportInt(2097152);
        }

        // The incremented count is passed on, but the return value is ignored on start.
        importanceOf(activityCounter.incrementAndGet());
        // Two activities started in the same millisecond get equal token strings.
        String token = String.valueOf(System.currentTimeMillis());
        activityTokenMap.put(activity, token);
        Event event = StatReporter.getReporter().toBuilder();
        event.upgrade();
        event.recordTime(token);
    }

    @Override public synchronized void onActivityPaused(Activity activity) {}
    @Override public synchronized void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrementing first makes count the number of activities still started.
        int count = activityCounter.decrementAndGet();
        // Null if this activity has no recorded start.
        String token = activityTokenMap.remove(activity);
        int importance = importanceOf(count);
        if (importance == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 512);
            StatsService.getInstance().reportBundle(bundle);
            long now = System.currentTimeMillis();
            long elapsed = now - lastStopTime;
            // Example: previous background 30 s ago gives 30000, so only usage is reported; a gap
            // over 60000 ms or a negative one also triggers reportInt(1048642).
            if (elapsed >= 0L && elapsed <= 60000L) {
                reportUsage(activity, token);
            } else {
                sendActivityAndReport(activity, token);
            }
            StatsService.getInstance().reportInt(2048);
            // Updated after the comparison so it is measured against the previous background time.
            lastStopTime = now;
            StatsService.getInstance().onAppBackground();
        } else {
            reportUsage(activity, token);
        }
    }

    public final void sendSessionEvent(String canonicalName, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppInfo.getAppId());
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), canonicalName);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        StatReporter.getReporter().sendWithBundle(84019829, bundle);
    }

    public final void reportUsage(Activity activity, String token) {
        sendActivityUsage(activity, token);
    }

    public final void sendActivityUsage(Activity activity, String token) {
        String name = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
        // If TimestampCache gives a negative age, withTimestamp adds no key, getLong returns 0,
        // and the 300 ms floor drops the event.
        Event event = StatReporter.getReporter().toBuilder();
        event.setActivity(token);
        if (FeatureGate.isSampleAllowed()) {
            long elapsed = event.withTimestamp(bundle)
                    .getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Only report durations between 300 ms and six hours
            if (elapsed < 300L) {
                return;
            }
            if (elapsed > 21600000L) {
                return;
            }
            // send calls withTimestamp again, writing the same timestamp back into the bundle.
            event.send(84040821, bundle);
        }
    }

    public final void sendActivityAndReport(Activity activity, String token) {
        sendActivityUsage(activity, token);
        StatsService.getInstance().reportInt(1048642);
    }

    public final boolean isNewDay() {
        boolean result = false;
        Calendar calendar;
        try {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) { return result; }
        // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so dayStart is
        // today's midnight in that zone.
        calendar.set(11, 0); calendar.set(13, 0); calendar.set(12, 0); calendar.set(14, 0);
        long dayStart = calendar.getTimeInMillis();
        // Default 0 makes the very first call on a device report a new day.
        long storedDay = PrefsStore.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        if (dayStart != storedDay) PrefsStore.putLongToDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dayStart);
        if (dayStart != storedDay) result = true;
        return result;
    }

    public final int importanceOf(int count) {
        // Passes this process id with the count; what the returned value means is decided by
        // StatsService.
        return StatsService.getInstance().putCounter(android.os.Process.myPid(), count);
    }
}
