package com.ss.android.download.api.monitor;

/** Takes the ad download library's caught exceptions. */
public interface ExceptionMonitor {
    void monitorException(Throwable t, String message);
}
