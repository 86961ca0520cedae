/*
 * Runs SafeRunnable tasks on a shared pool and sends each failure to the handler the task carries.
 * The pool keeps no idle core threads, passes each task straight to a thread through a
 * SynchronousQueue and allows at most 30 threads; idle threads end after 60 seconds.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.auth.AuthManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * A SynchronousQueue holds no tasks, so with all 30 threads busy a 31st task is rejected.
     * submit then hands that rejection to the task's handler on the caller's thread.
     */
    public static final ExecutorService executor = new ThreadPoolExecutor(0, 30,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    public static void submit(final SafeRunnable task) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            Thread t = Thread.currentThread();
            SafeRunnable.getUncaughtHandler(task).uncaughtException(t, e);
        }
    }

    /**
     * With the two-argument constructor, the handler adds the throwable to the store's device info
     * and reports a decrypted result through AuthManager. With the no-argument constructor, the
     * handler only prints the stack trace.
     */
    public abstract static class SafeRunnable implements Runnable {
        public final Thread.UncaughtExceptionHandler uncaughtHandler;

        public SafeRunnable(final Context context, final PreferenceStore preferenceStore) {
            uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    preferenceStore.getDeviceInfo().throwables.add(e);
                    AuthManager authClient = AuthManager.getInstance(context);
                    authClient.callBackResult(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), preferenceStore, null);
                }
            };
        }

        public SafeRunnable() {
            uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                }
            };
        }

        public static Thread.UncaughtExceptionHandler getUncaughtHandler(SafeRunnable task) {
            return task.uncaughtHandler;
        }

        public abstract void runTask();

        @Override
        public void run() {
            Thread t = Thread.currentThread();
            // Installing the handler on each run means an exception that escapes runTask reaches
            // this task's handler on the pool thread. The reset to null comes after runTask, so it
            // does not run in that case.
            t.setUncaughtExceptionHandler(uncaughtHandler);
            runTask();
            t.setUncaughtExceptionHandler(null);
        }
    }
}
