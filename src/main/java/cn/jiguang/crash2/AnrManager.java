/*
 * Starts an ANR watchdog thread and routes every stall it reports into CrashHandler as a crash
 * task. The watchdog's Reporter calls onAnr, which hands the entry to sendReport, which wraps it
 * with CrashParams in an AnrTask keyed by the entry's id.
 */
package cn.jiguang.crash2;

import android.content.Context;

import cn.jiguang.identity.CrashParams;
import cn.jiguang.identity.ReportEntry;

import app.ui.splash.progress.StringDecryptor;

public class AnrManager {
    public static final Object lock = new Object();
    public static AnrWatchdog monitor;

    public static void start2(Context context) {
        synchronized (lock) {
            // The interval is 10 * 1000 ms between checks, and false lets an attached debugger
            // suppress reports. Each call creates and starts a new watchdog and replaces monitor.
            monitor = new AnrWatchdog(10 * 1000, false, new AnrWatchdog.Reporter() {
                @Override
                public void report(ReportEntry entry) {
                    onAnr(entry);
                }

            }, context);
            monitor.start();
        }
    }

    public static void onAnr(ReportEntry info) {
        sendReport(info);
    }

    public static void sendReport(ReportEntry info) {
        CrashParams params = new CrashParams();
        params.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AnrTask task = new AnrTask(params, info, info.getId(), true);
        CrashHandler.getInstance().handleCrash(task);
    }
}
