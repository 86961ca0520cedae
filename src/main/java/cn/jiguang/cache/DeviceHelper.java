package cn.jiguang.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/**
 * The push core's device helpers: permission and version checks, device and carrier values, the
 * server time and the reports, which go to the core's action handler through
 * {@link JCoreManager#onEvent}.
 */
public class DeviceHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** The hidden texts stay as they are given. */
    public static String decryptAes(String text) {
        return text;
    }

    public static String normalizeString(String text) {
        return text == null ? "" : text.trim();
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isQOrLater(Context context, boolean strict, String name) {
        return JConstants.isAndroidQ(context, strict, name);
    }

    public static boolean isAndroidQCompatible(Context context, boolean strict, String name) {
        return JConstants.isAndroidQ(context, strict, name);
    }

    public static int getSdkVersionInt() {
        return JConstants.SDK_VERSION_INT;
    }

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /** Server time in seconds, as the core knows it; the device's own time when it has none. */
    public static long getServerTimeSeconds(Context context) {
        Object result = JCoreManager.onEvent(context, null, 19, null, null);
        return result instanceof Long ? (Long) result : System.currentTimeMillis() / 1000L;
    }

    /** A device time in milliseconds as server seconds. */
    public static long getTimeSeconds(Context context, long time) {
        Object result = JCoreManager.onEvent(context, null, 19, null, null, Long.valueOf(time));
        return result instanceof Long ? (Long) result : time / 1000L;
    }

    public static boolean isEnabledOnEvent98() {
        Object result = JCoreManager.onEvent(null, null, 98, null, null);
        return result instanceof Boolean ? (Boolean) result : true;
    }

    public static boolean isSupportedFlag() {
        Object result = JCoreManager.onEvent(null, null, 21, null, null);
        return result instanceof Boolean ? (Boolean) result : false;
    }

    public static int readDigitConfigKey2() {
        return readDigitConfig(2);
    }

    public static int readDigitConfigKey23() {
        return readDigitConfig(23);
    }

    private static int readDigitConfig(int key) {
        Object result = JCoreManager.onEvent(null, null, 25, null, null, Integer.valueOf(key));
        return result instanceof Integer ? (Integer) result : 0;
    }

    public static void postTask(FutureTask<?> task) {
        EXECUTOR.execute(task);
    }

    public static void mergeJsonField(Context context, JSONObject json, String type) {
        if (json == null) {
            return;
        }
        try {
            json.put("type", type);
            json.put("itime", getServerTimeSeconds(context));
        } catch (Throwable e) {
        }
    }

    public static void reportObject(Context context, Object data) {
        JCoreManager.onEvent(context, null, 14, null, null, data);
    }

    public static void report(Context context, Object data) {
        reportObject(context, data);
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getPrimaryBuildDetail(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSecondaryBuildDetail(Context context) {
        return Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT;
    }

    public static float getScreenDensity(Context context) {
        return context == null ? 0f : context.getResources().getDisplayMetrics().density;
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getNetworkOperatorName();
        } catch (Throwable e) {
            return "";
        }
    }

    /** Name of the network type {@code code} (0 none, 1 Wi-Fi, 2-5 mobile generations). */
    public static String getNameForCode(int code) {
        switch (code) {
            case 1: return "wifi";
            case 2: return "2g";
            case 3: return "3g";
            case 4: return "4g";
            case 5: return "5g";
            default: return "unknown";
        }
    }

    /** Device identifiers need a privileged permission: without it the given value stays. */
    public static String getStringOption(Context context, String value) {
        return value;
    }

    public static String getSecondaryOption(Context context, String value) {
        return value;
    }

    public static String getPrefValue(Context context, String value) {
        return value;
    }

    public static String getSettingValue(Context context, String value) {
        try {
            String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            return id == null ? value : id;
        } catch (Throwable e) {
            return value;
        }
    }
}
