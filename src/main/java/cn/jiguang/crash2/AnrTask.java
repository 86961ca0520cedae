package cn.jiguang.crash2;

import android.os.Looper;

import cn.jiguang.identity.CrashParams;

/** Wraps an exception with the thread it happened on and how it came about, for the crash report. */
public class AnrTask extends Throwable {
    private final CrashParams params;
    private final Throwable throwable;
    private final Thread thread;
    private final boolean sdkThread;

    public AnrTask(CrashParams params, Throwable throwable, Thread thread) {
        this(params, throwable, thread, false);
    }

    public AnrTask(CrashParams params, Throwable throwable, long threadId, boolean sdkThread) {
        this(params, throwable, findThread(threadId), sdkThread);
    }

    private AnrTask(CrashParams params, Throwable throwable, Thread thread, boolean sdkThread) {
        super(throwable);
        this.params = params;
        this.throwable = throwable;
        this.thread = thread;
        this.sdkThread = sdkThread;
    }

    private static Thread findThread(long id) {
        Thread main = Looper.getMainLooper().getThread();
        if (main.getId() == id) {
            return main;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getId() == id) {
                return t;
            }
        }
        return Thread.currentThread();
    }

    public CrashParams getParams() {
        return params;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Thread getThread() {
        return thread;
    }

    public boolean isSdkThread() {
        return sdkThread;
    }
}
