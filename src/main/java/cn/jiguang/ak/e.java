/*
 * Base for background tasks: subclasses put their work in a(), and run() wraps it with a
 * per-thread uncaught-exception handler. That handler passes the throwable to
 * CommandHelper.handleUncaught and logs it with the task label d_3 and the thread's name and id.
 */
package cn.jiguang.ak;

import app.ui.splash.progress.StringDecryptor;

public abstract class e implements Runnable {
    /**
     * Label written into the crash log; a null label appears as "null" through string
     * concatenation.
     */
    public String d_3;
    public Thread.UncaughtExceptionHandler a_10 = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            cn.jiguang.command.CommandHelper.handleUncaught(thread, throwable);
            cn.jiguang.y.a.h(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.this.d_3
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + (thread != null ? thread.getName() : "")
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + (thread != null ? Long.valueOf(thread.getId()) : "")
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + throwable);
        }
    };

    public abstract void a();

    // The crash handler is installed only while a() runs.
    @Override
    public void run() {
        Thread.currentThread().setUncaughtExceptionHandler(this.a_10);
        a();
        // There is no finally, so when a() throws this reset is skipped and the handler above
        // receives the throwable.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }
}
