package cn.jiguang.crash;

import android.content.Context;

/**
 * The crash switch that the core's start names. The core's crash reporter is
 * {@link cn.jiguang.crash2.CrashHandler}: it keeps each uncaught crash in a report file and hands it to
 * the core's reporter.
 */
public class CrashHandler {
    private static final CrashHandler instance = new CrashHandler();

    public static CrashHandler getInstance() {
        return instance;
    }

    /** From here on the process's crashes are reported: the reporter handles uncaught exceptions. */
    public void reportCrashes(Context context) {
        cn.jiguang.crash2.CrashHandler reporter = cn.jiguang.crash2.CrashHandler.getInstance();
        if (Thread.getDefaultUncaughtExceptionHandler() != reporter) {
            reporter.register();
        }
    }
}
