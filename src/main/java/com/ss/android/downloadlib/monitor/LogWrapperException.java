package com.ss.android.downloadlib.monitor;

/** Carries a logged problem out of a debuggable build. */
public class LogWrapperException extends RuntimeException {
    public LogWrapperException(Throwable cause) {
        super(cause);
    }
}
