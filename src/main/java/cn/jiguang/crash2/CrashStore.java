package cn.jiguang.crash2;

import cn.jiguang.identity.ReportConfig;

/** Holds the crash reporter's session of this process. */
public class CrashStore {
    private ReportConfig config;

    public synchronized void load() {
        if (config == null) {
            config = new ReportConfig();
        }
    }

    public synchronized ReportConfig getConfig() {
        load();
        return config;
    }
}
