package cn.jiguang.log;

import cn.jiguang.api.JCoreManager;

/**
 * Hands a log line to the push core (its event 18), which prints it and keeps it for upload.
 */
public class ReportManager {
    public static void log(String tag, String fileName, boolean upload, int level, String msg, Throwable throwable) {
        JCoreManager.onEvent(null, tag, 18, fileName, null, level, upload, msg, throwable);
    }
}
