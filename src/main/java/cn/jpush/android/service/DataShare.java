package cn.jpush.android.service;

import cn.jiguang.android.IDataShare;

/** The bound data service of the core's process: the binder and the process it runs in. */
public class DataShare {
    private static IDataShare share;
    private static String shareProcess;
    private static boolean binding;

    public static synchronized void init(IDataShare dataShare, String processName) {
        share = dataShare;
        shareProcess = processName;
    }

    /** The bound service when it runs in the given process, else null. */
    public static synchronized IDataShare getInstance(String processName) {
        if (share == null || shareProcess == null || !shareProcess.equals(processName)) {
            return null;
        }
        return share;
    }

    public static synchronized boolean isBinding() {
        return binding;
    }

    public static synchronized void setBinding() {
        binding = true;
    }
}
