package cn.jiguang.internal;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The push core's shared state: the application context, the app key, the session values that the
 * connection sets and the timing defaults of the keep-alive schedule.
 */
public class JConstants {
    public static final int SDK_VERSION_INT = 410;
    public static final String SDK_NAME = "";

    public static Context mApplicationContext;
    public static String APP_KEY;
    public static boolean DEBUG_MODE = false;
    public static boolean CMD_TO_PRINT_ALL_LOG = false;
    public static boolean isInstrumentationHookFailed = false;
    public static final AtomicBoolean isCallInit = new AtomicBoolean(false);

    /** Heartbeat interval of the push connection, in seconds. */
    public static int DEFAULT_HEARTBEAT_INTERVAL = 280;
    /** Delay of the keep-alive alarm, in seconds; at least the heartbeat plus 5. */
    public static int DEFAULT_ALARM_DELAY = 300;

    public static int tcpSessionId = 0;
    public static byte tcpAlgorithm = 0;
    public static String testCountry;
    private static boolean forceAndroidQ = false;

    public static Context getAppContext(Context context) {
        if (mApplicationContext == null && context != null) {
            mApplicationContext = context.getApplicationContext();
        }
        return mApplicationContext;
    }

    /**
     * Whether the Android 10 rules apply to {@code name}: the device runs Android 10 or later and the
     * app targets it, or {@code strict} asks for the device's version alone.
     */
    public static boolean isAndroidQ(Context context, boolean strict, String name) {
        if (forceAndroidQ) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        if (strict || context == null) {
            return true;
        }
        return context.getApplicationInfo().targetSdkVersion >= 29;
    }

    /** Test switch: from now on the Android 10 rules apply on any device. */
    public static void testAndroidQ() {
        forceAndroidQ = true;
    }
}
