/*
 * Exposes static getters that mostly forward one JCoreManager.onEvent call with a fixed event
 * number and check the runtime type of the result. A wrong type is treated the same as an
 * exception. Callers get no failure signal beyond the fallback value, which varies by getter: "",
 * 0, null, true, a new JSONObject or 1.
 */
package cn.jiguang.device4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

// Values are fetched from JCore through numbered events; a default is returned when the call fails.
public class DeviceInfo {


    /**
     * Returns the String from event 4, or "" when the result is null, is not a String, or the call
     * throws.
     */
    public static String getAppKey(Context context) {

        try {
            Object object = JCoreManager.onEvent(context,null, 4, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return "";
    }
    /**
     * A result boxed as Integer rather than Long fails the instanceof check and yields 0.
     */
    public static long getFirstInstallTime(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,null, 20, null, null);
            if (object instanceof Long) {
                return (Long) object;
            }
        } catch (Throwable e) {
        }
        return 0;
    }
    public static String getPackageName(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,null, 7, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return "";
    }
    public static String getChannel(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,null, 6, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return "";
    }
    public static String getRegion(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 8, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getSerial(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 34, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return "";
    }
    /**
     * Unlike the other String getters, this one falls back to null, so callers must null-check the
     * id before using it.
     */
    public static String getUserId(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 107, null, null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable e) {
        }
        return null;
    }
    /**
     * Defaults to true, so a failed or non-Boolean result counts as enabled.
     */
    public static boolean isEnabled(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 58, null, null);
            if (object instanceof Boolean) {
                return (Boolean) object;
            }
        } catch (Throwable e) {
        }
        return true;
    }

    /**
     * Returns null for a null context, an empty name or negative flags. When
     * JConstants.SDK_VERSION_INT is 332 or higher, the lookup goes through event 99 with the name
     * and flags appended. Otherwise it goes straight to PackageManager, whose
     * NameNotFoundException is swallowed and also yields null.
     */
    public static PackageInfo getPackageInfo2(Context context, String packagename, int flags) {
        PackageInfo packageInfo = null;
        if (context == null) {
            return null;
        }
        try {
            if (TextUtils.isEmpty(packagename) || flags < 0) {
                return null;
            }
            if (JConstants.SDK_VERSION_INT >= 332) {
                Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 99, null, null, packagename, flags);
                if (object instanceof PackageInfo) {
                    packageInfo = (PackageInfo) object;
                }
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(packagename, flags);
            }
        } catch (Throwable e) {
        }
        return packageInfo;
    }

    /**
     * Passes the given object and key as extra arguments to event 26. On failure it returns a
     * fresh empty JSONObject rather than the input or null.
     */
    public static JSONObject getJsonInfo(Context context, JSONObject jsonObject, String key) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 26, null, null, jsonObject, key);
            if (object instanceof JSONObject) {
                return (JSONObject) object;
            }
        } catch (Throwable e) {
        }
        return new JSONObject();
    }

    /**
     * Falls back to 1, not 0, when event 102 gives no Integer.
     */
    public static int getNetworkType(Context context) {
        try {
            Object object = JCoreManager.onEvent(context,StringDecryptor.decrypt(new byte[]{},new byte[]{}), 102, null, null);
            if (object instanceof Integer) {
                return (Integer) object;
            }
        } catch (Throwable e) {
        }
        return 1;
    }

}
