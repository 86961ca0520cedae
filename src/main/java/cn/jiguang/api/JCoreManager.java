package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.dispatch.CoreActionHandler;
import cn.jiguang.internal.JConstants;
import cn.jiguang.internal.JCoreHelperAction;

/**
 * Entry of the push core: keeps the application context and hands every event to the core's action
 * handler ({@link CoreActionHandler}), which is created on the first event.
 */
public class JCoreManager {
    private static volatile JCoreHelperAction handler;
    private static boolean testEnv = false;

    public static void init(Context context) {
        if (context != null) {
            JConstants.mApplicationContext = context.getApplicationContext();
        }
        getHandler();
    }

    public static Context getAppContext(Context context) {
        return JConstants.getAppContext(context);
    }

    public static boolean isTestEnv() {
        return testEnv;
    }

    public static boolean isInternal() {
        return testEnv;
    }

    public static void setTestEnv(boolean enabled) {
        testEnv = enabled;
    }

    /** Sets the handler the events go to (the core's own when none is set). */
    public static void setHandler(JCoreHelperAction action) {
        handler = action;
    }

    static JCoreHelperAction getHandler() {
        if (handler == null) {
            synchronized (JCoreManager.class) {
                if (handler == null) {
                    handler = new CoreActionHandler();
                }
            }
        }
        return handler;
    }

    /** Hands an event to the core; returns its answer, or null when no handler is there. */
    public static Object onEvent(Context context, String sdkType, int method, String action, Bundle extras, Object... args) {
        JCoreHelperAction action0 = getHandler();
        if (action0 == null) {
            return null;
        }
        return action0.onEvent(context, sdkType, method, action, extras, args);
    }
}
