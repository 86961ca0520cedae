/*
 * Static helpers for a reporting module: they read stored settings, add common fields to report
 * payloads, decide when an upload is due and forward events to JCoreManager.onEvent. Most getters
 * read one Setting through PrefsHelper and cast the result, so each relies on that Setting
 * yielding the cast type. fillCommonInfo adds a seconds timestamp from TimeSync to the payload.
 * shouldUploadNow compares a stored timestamp plus an interval against the clock and seeds that
 * timestamp when it is missing. registerLifecycle attaches activity callbacks only while
 * JConstants.isInstrumentationHookFailed is true, and clears the flag so later calls skip.
 */
package cn.jiguang.report5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.analytics.page.ActivityLifecycle;
import cn.jiguang.analytics.page.JOperateActivityLifecycle;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.device3.FileUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.identity2.DeviceIdStore;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    /**
     * 从ActionManager工具类中，获取Action事件
     */
    public static Object getActionMap() {
        return ActionManager.getActionMap();
    }

    /**
     * 读取指定文件的内容并解析为JSON
     */
    public static JSONObject loadConfig(Context paramContext, String paramString) {
        // Every failure returns null rather than throwing: an empty name, blank file content, or
        // any read or parse error, because the catch takes Throwable.
        try {
            if (TextUtils.isEmpty(paramString)) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            String str = FileUtils.readDecodedText(FileUtils.getFileInDir(paramContext, paramString));
            if (StringUtils.isBlank(str)) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            // Surrounding whitespace is trimmed before parsing; text that is not a JSON object
            // throws and ends in the catch, which returns null.
            return new JSONObject(str.trim());
        } catch (Throwable e) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + paramString + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            return null;
        }
    }

    /**
     * Fills the caller's object in place and returns that same instance, or a new one when it is
     * null. If a put throws JSONException, the object comes back holding only the entries put
     * before the failure.
     */
    public static JSONObject fillCommonInfo(Context paramContext, JSONObject paramJSONObject, String paramString) {
        JSONObject localObject = paramJSONObject;
        if (paramJSONObject == null) {
            localObject = new JSONObject();
        }
        try {
            // The time is in server-adjusted seconds, not local milliseconds.
            localObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TimeSync.getCurrentServerTime(paramContext));
            localObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramString);
            // Same app key setting that getAppKey reads.
            localObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PrefsHelper.getValue(paramContext, Setting.stringP()));
            return localObject;
        } catch (JSONException e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return localObject;
    }

    /**
     * Synchronized so two concurrent calls cannot both see the flag set and register the callbacks
     * twice. Registration needs API 14 or higher, where registerActivityLifecycleCallbacks exists,
     * and needs an Application context in the main process, meaning the process name equals the
     * package name.
     */
    public static synchronized void registerLifecycle(Context paramContext) {
        try {
            if (JConstants.isInstrumentationHookFailed && Build.VERSION.SDK_INT >= 14 && paramContext instanceof Application) {
                String str = PackageUtils.getCurrentProcessName(paramContext);
                String packageName = paramContext.getPackageName();
                if ((str != null) && (packageName != null) && (paramContext.getPackageName().equals(str))) {
                    // Cleared before registering so later calls skip. If anything below throws,
                    // the catch sets it back to true so a later call can try again.
                    JConstants.isInstrumentationHookFailed = false;
                    ActivityLifecycle lifecycle = new ActivityLifecycle();
                    ((Application) paramContext).registerActivityLifecycleCallbacks(lifecycle);
                    ((Application) paramContext).registerActivityLifecycleCallbacks(new JOperateActivityLifecycle());
                    // 注册时已有前台Activity，补发其生命周期回调
                    Activity activity = PackageUtils.getTopActivity(paramContext);
                    // The replay happens only when activityTaskCount is 0, so callbacks are not
                    // fed the top activity again once it counts an activity.
                    if ((activity != null) && (ActivityLifecycle.activityTaskCount == 0)) {
                        // A null savedInstanceState matches a fresh creation; the three calls keep
                        // the platform's create, start, resume order.
                        lifecycle.onActivityCreated(activity, null);
                        lifecycle.onActivityStarted(activity);
                        lifecycle.onActivityResumed(activity);
                    }
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                } else {
                    // Reached in a non-main process or when either name is null; nothing is
                    // registered and the flag stays set.
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
                }
            }
        } catch (Throwable e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            JConstants.isInstrumentationHookFailed = true;
        }
    }

    public static void handleIntent(Context paramContext, Intent paramIntent) {
        try {
            // The null check comes before getAction, so a null intent is logged, not dereferenced.
            // Only one fixed action is forwarded.
            if ((paramIntent == null) || (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(paramIntent.getAction()))) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ((paramIntent == null) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : paramIntent.getAction()));
                return;
            }
            Bundle extras = paramIntent.getExtras();
            // Extras go to onEvent with code 3; they are null when the intent carries none.
            JCoreManager.onEvent(paramContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extras);
            return;
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    public static void reportEvent(Context paramContext, Object paramObject) {
        // Forwards the object with code 14 and two null arguments.
        JCoreManager.onEvent(paramContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 14, null, null, paramObject);
    }

    public static void addAction(String paramString1, String paramString2) {
        ActionManager.addAction(paramString1, paramString2);
    }

    public static String getDeviceId(Context paramContext) {
        return (String) PrefsHelper.getValue(paramContext, Setting.persistentStringE());
    }

    public static String getPackageVersion(Context paramContext) {
        // Uses loadValue, not getValue like the other getters.
        return (String) PrefsHelper.loadValue(paramContext, Setting.stringO());
    }

    public static String getAppKey(Context paramContext) {
        return (String) PrefsHelper.getValue(paramContext, Setting.stringP());
    }

    public static String getIpAddress(Context paramContext) {
        // Returns AppInfoUtils.getAppKey's result unchanged.
        return AppInfoUtils.getAppKey(paramContext);
    }

    public static long getLastReportTime(Context paramContext) {
        // Same setting that TimeSync.isSessionValid checks; the cast and unboxing need it to yield
        // a non-null Long.
        return ((Long) PrefsHelper.getValue(paramContext, Setting.persistentLongD())).longValue();
    }

    public static String getNetworkType(Context paramContext) {
        // Returns AppInfoUtils.resolveAppKey's result unchanged.
        return AppInfoUtils.resolveAppKey(paramContext);
    }

    // 先读取已保存的值，为空时再另行获取
    public static String getRegistrationId(Context paramContext) {
        String str = (String) PrefsHelper.getValue(paramContext, Setting.persistentStringA());
        if (TextUtils.isEmpty(str)) {
            // The fallback value is returned without being saved here.
            str = DeviceIdStore.obtainDeviceId(paramContext);
        }
        return str;
    }

    public static String getChannel(Context paramContext) {
        String str = (String) PrefsHelper.getValue(paramContext, Setting.persistentSensitiveStringG());
        // The sensitive setting wins; setting H is read only when it is null or empty, and may
        // itself be empty.
        if (TextUtils.isEmpty(str)) {
            str = (String) PrefsHelper.getValue(paramContext, Setting.persistentStringH());
        }
        return str;
    }

    /**
     * Builds a new three-entry HashMap on each call. The long and int values are boxed, and the
     * Object return type means callers must cast.
     */
    public static Object getStatusMap(Context context) {
        Map<String, Object> staMap = new HashMap<String, Object>();

        // 字符串类型的设置项状态（persistentGroupStringL）
        String status_L = (String) PrefsHelper.getValue(context, Setting.persistentGroupStringL());
        // 长整型的设置项状态（persistentGroupLongM）
        long status_M = ((Long) PrefsHelper.getValue(context, Setting.persistentGroupLongM())).longValue();
        // 整型的设置项状态（persistentGroupIntN）
        int status_N = ((Integer) PrefsHelper.getValue(context, Setting.persistentGroupIntN())).intValue();

        staMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status_L);
        staMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status_M);
        staMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status_N);

        return staMap;
    }

    public static int getRetryCount(Context context) {
        return ((Integer) PrefsHelper.getValue(context, Setting.persistentIntMinusOneI())).intValue();
    }

    /**
     * Returns false only when the switch setting is an explicit false; a null switch counts as
     * enabled.
     */
    public static boolean shouldUploadNow(Context paramContext) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 开关明确关闭时不上传
        Object localObject = PrefsHelper.getValue(paramContext, Setting.defaultTrue());
        if ((localObject != null) && (!((Boolean) localObject).booleanValue())) {
            Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        // l7 is the interval setting and l1 the recorded time; both must be non-null Longs.
        long l7 = ((Long) PrefsHelper.getValue(paramContext, Setting.defaultLongC())).longValue();
        long l1 = ((Long) PrefsHelper.getValue(paramContext, Setting.defaultLongA())).longValue();
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + l1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + l7);

        // Example: l1 = 1,000,000 and l7 = 60,000 gives true only once currentTimeMillis passes
        // 1,060,000. An interval of zero or less means upload every time.
        if (l1 > 0L) {
            if (l7 <= 0L) {
                return true;
            }
            return System.currentTimeMillis() > l1 + l7;
        }
        // 尚无记录的时间时，以当前时间作为记录
        localObject = Setting.defaultLongA();
        // Seeds the recorded time with now when none exists. This method never updates it again,
        // so advancing it after an upload is up to the callers.
        PrefsHelper.storeItems(paramContext, (Setting[]) new Setting[]{((Setting) localObject).setValue(Long.valueOf(System.currentTimeMillis()))});
        // On that first call a positive interval defers the upload, so the first window starts
        // now.
        if (l7 <= 0L) {
            return true;
        }
        return false;
    }

    public static int getMaxBatchSize(Context context) {
        // Reads the same setting as the N entry in getStatusMap.
        return ((Integer) PrefsHelper.getValue(context, Setting.persistentGroupIntN())).intValue();
    }

    public static String getDeviceFlag(Context context) {
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator can itself return an empty string; a missing service or any exception
            // also gives an empty string.
            return tm == null ? "" : tm.getSimOperator();
        } catch (Throwable e) {
            return "";
        }
    }

    // IMEI is readable only below Android 10
    public static boolean isImeiEnabled(Context context) {
        // Only the API level is checked; no permission is looked at.
        return Build.VERSION.SDK_INT < 29;
    }
}
