/*
 * Runs a sync job once and, if its completion check still fails afterward, keeps listening to a
 * named SharedPreferences file so a later preference change can lead to another attempt. start
 * checks isSyncDone first and calls onConditionMet on the caller's thread if it already holds.
 * Otherwise it runs doSync on a background-priority thread, then either fires onConditionMet and
 * drops the listener or registers the listener. The running flag blocks overlapping starts, and
 * registered makes register and unregister idempotent. Subclasses supply the file name, the
 * completion test and the work.
 */
package app.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

import app.context.AppInfo;
import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * 监听 SharedPreferences 变化的异步任务封装
 */
public abstract class PreferenceSyncTask implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * 任务是否正在执行
     */
    public volatile boolean running = false;

    /**
     * 是否注册监听
     */
    public boolean registered = false;


    /**
     * 开始监听
     */
    public final void registerListener() {
        // The flag is checked and flipped under the lock while the preference lookup happens
        // outside it, so concurrent callers register at most once.
        synchronized (this) {
            if (registered) {
                return;
            }
            registered = true;
        }
        String name = getPrefName();
        // A null or empty name skips registration but leaves registered true, so a later
        // unregisterListener still clears the flag.
        if (!TextUtils.isEmpty(name)) {
            SharePreferenceProxy.getSharedPreferences(AppInfo.getContext(), name, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * 停止监听
     */
    public final void unregisterListener() {
        synchronized (this) {
            if (!registered) {
                return;
            }
            registered = false;
        }
        String name = getPrefName();
        if (!TextUtils.isEmpty(name)) {
            SharePreferenceProxy.getSharedPreferences(AppInfo.getContext(), name, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Completion hook; the default does nothing.
     */
    public void onConditionMet() {
    }

    public final void start() {
        // Returns at once while an earlier start's background work has not yet cleared running.
        if (running) {
            return;
        }
        running = true;
        // When the condition already holds, no thread is created and any listener left from an
        // earlier incomplete run is removed.
        if (isSyncDone()) {
            onConditionMet();
            unregisterListener();
            running = false;
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowers this worker's priority so the sync work competes less with foreground
                // threads.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                doSync();
                if (isSyncDone()) {
                    onConditionMet();
                    unregisterTask(PreferenceSyncTask.this);
                } else {
                    // Leaves the listener in place so a later preference change can trigger
                    // another attempt; repeated calls are harmless because of the registered flag.
                    registerTask(PreferenceSyncTask.this);
                }
                // Cleared only after the listener is updated, so a start arriving during this work
                // returns early.
                setRunning(PreferenceSyncTask.this, false);
            }
        }).start();
    }

    public final void stop() {
        unregisterListener();
    }


    public static void unregisterTask(PreferenceSyncTask task) {
        task.unregisterListener();
    }

    public static boolean setRunning(PreferenceSyncTask task, boolean value) {
        task.running = value;
        return value;
    }

    public static void registerTask(PreferenceSyncTask task) {
        task.registerListener();
    }

    public abstract String getPrefName();

    public abstract boolean isSyncDone();

    public abstract void doSync();


}
