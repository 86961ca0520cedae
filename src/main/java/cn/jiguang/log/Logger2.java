/*
 * Static helpers that forward each log call to ReportManager.log with the shared TAG, a level
 * number and a boolean flag. The methods differ only in those two values and in whether a
 * Throwable is passed. TAG is fixed once in the static initializer, before any method can run.
 */
package cn.jiguang.log;

import app.ui.splash.progress.StringDecryptor;

public class Logger2 {
    public static String TAG;

    static {
        TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // If the package check fails in any way, TAG keeps its first value and the class still
        // loads.
        try {
            // Use another tag when this class lives under a given package prefix
            if(Logger2.class.getCanonicalName().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public Logger2() {
    }

    public static void verbose(String fileName, String log) {
        ReportManager.log(TAG, fileName, true, 2, log, (Throwable)null);
    }

    public static void debug(String fileName, String log) {
        ReportManager.log(TAG, fileName, true, 3, log, (Throwable)null);
    }

    /**
     * Uses the same level as debug. The only difference is that false is passed to ReportManager
     * instead of true.
     */
    public static void debugFile(String fileName, String log) {
        ReportManager.log(TAG, fileName, false, 3, log, (Throwable)null);
    }

    public static void infoFile(String fileName, String log) {
        ReportManager.log(TAG, fileName, false, 4, log, (Throwable)null);
    }

    public static void warn(String fileName, String log) {
        ReportManager.log(TAG, fileName, true, 5, log, (Throwable)null);
    }

    public static void warnWithThrowable(String fileName, String log, Throwable throwable) {
        ReportManager.log(TAG, fileName, true, 5, log, throwable);
    }

    /**
     * Uses the same level as warn, with false passed in place of true.
     */
    public static void warnFile(String fileName, String log) {
        ReportManager.log(TAG, fileName, false, 5, log, (Throwable)null);
    }

    public static void error(String fileName, String log) {
        ReportManager.log(TAG, fileName, true, 6, log, (Throwable)null);
    }

}
