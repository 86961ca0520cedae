package cn.jiguang.api;

import android.content.Context;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the SDKs on top of the push core ask of it: the app key, the device's registration id, their
 * own worker thread and action class, the debug switch and the reports.
 */
public class JCoreInterface {
    /** Registration id of this device at the push servers; 0 until it is registered. */
    public static volatile long uid = 0L;
    private static final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    public static String getAppKey() {
        return JConstants.APP_KEY;
    }

    public static long getUid() {
        return uid;
    }

    public static void putSingleExecutor(String name) {
        if (!executors.containsKey(name)) {
            executors.put(name, Executors.newSingleThreadExecutor());
        }
    }

    public static void initAction(String sdkType, Class<?> actionClass) {
        ActionManager.addAction(sdkType, actionClass.getName());
    }

    public static void setDebugMode(boolean enabled) {
        JConstants.DEBUG_MODE = enabled;
    }

    public static JSONObject fillBaseReport(JSONObject body, String type) {
        JSONObject report = body == null ? new JSONObject() : body;
        DeviceHelper.mergeJsonField(JConstants.getAppContext(null), report, type);
        return report;
    }

    public static void report(Context context, JSONObject report, boolean now) {
        DeviceHelper.reportObject(context, report);
    }
}
