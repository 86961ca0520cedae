/*
 * Base class for tasks that want uncaught errors reported. Subclasses put their work in doWork,
 * and run installs this instance's handler on the current thread around that call. The handler
 * passes the thread and error to CrashHandler, then logs them with the tag. The tag is null when
 * the no-argument constructor is used.
 */
package cn.jiguang.thread;

import cn.jiguang.crash2.CrashHandler;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.log2.Logger2;

/**
 * 处理线程运行任务时候的异常。
 * <p>
 * 运行期间设置UncaughtExceptionHandler，把异常交给CrashHandler并记录日志。
 * <p>
 * 任务需要实现doWork方法。
 */
public abstract class SafeRunnable implements Runnable {

    public Thread.UncaughtExceptionHandler uncaughtHandler;

    public String tag;

    public SafeRunnable() {
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashHandler.getInstance().handleException(t, e);
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SafeRunnable.this.tag
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (t != null ? t.getName() : "")
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (t != null ? (Object) t.getId() : "")
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            }
        };
    }

    /**
     * Builds the same handler as the no-argument constructor. The handler reads tag when an error
     * occurs, so later changes to the public field show up in the log.
     */
    public SafeRunnable(String tag) {
        this.tag = tag;
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashHandler.getInstance().handleException(t, e);
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SafeRunnable.this.tag
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (t != null ? t.getName() : "")
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (t != null ? (Object) t.getId() : "")
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            }
        };
    }


    @Override
    public void run() {
        // The handler acts when an error thrown by doWork ends the worker thread.
        Thread.currentThread().setUncaughtExceptionHandler(uncaughtHandler);
        doWork();
        // Clearing the handler after a normal return gives the thread back its group's default
        // handling for later tasks.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    public abstract void doWork();

}
