package com.ss.android.downloadlib.monitor;

/** Runs a call of the library's entry and hands a failure to the monitor instead of to the caller. */
public class CallbackRunner {
    public interface ResultCallable<T> {
        T call();
    }

    public static <T> T run(ResultCallable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable t) {
            DownloadLogger.getInstance().monitorException(t, "ad download call failed");
            return null;
        }
    }
}
