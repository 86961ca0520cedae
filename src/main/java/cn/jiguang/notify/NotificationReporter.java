/*
 * Reports whether the app may show notifications, but only when that state differs from the stored
 * one or the stored value is empty or unrecognised. report() checks strategy 1800 and reads the
 * stored value. It then detects the current state through NotificationManager on Android N and
 * later, or through AppOpsManager reflection before. A report is a JSON object with the state,
 * optional fields allowed by strategies 1801 and 1802, and the reason code. After sending, a
 * marker for the new state is written through PreferenceCache.
 */
package cn.jiguang.notify;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache.PreferenceCache;
import cn.jiguang.log3.Logger2;
import cn.jiguang.strategy.StrategyManager;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 上报通知情况
 */
public class NotificationReporter {

    public static void report(Context context, int reasonCode) {
        // With strategy 1800 disallowed, nothing is read, detected or reported.
        if (!StrategyManager.getInstance().isAllowed(1800)) {
            return;
        }
        String stored = PreferenceCache.getStoredAlias(context);

        boolean opened = new NotificationReporter().isNotificationEnabled(context);
        if (!opened) {
            Logger2.debugPrefixed(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        boolean needReport = false;
        boolean oldOpen = false;
        // An empty stored value always reports. A value equal to the first constant marks the
        // previous state as enabled. A value equal to neither constant is reported without
        // comparing states. A value equal to the second constant leaves oldOpen false, so it
        // reports only if notifications are now enabled.
        if (!TextUtils.isEmpty(stored)) {
            if (TextUtils.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stored)) {
                oldOpen = true;
            } else if (!TextUtils.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stored)) {
                needReport = true;
            }

            if (needReport) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // 通知状态发生变化时才上报
                if (oldOpen != opened) {
                    needReport = true;
                }
            }
        } else {
            needReport = true;
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stored + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + opened + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + needReport + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reasonCode);
        if (needReport) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), opened);
                // Strategies 1801 and 1802 each gate one optional field, so the object holds two
                // to four fields before the merge.
                if (StrategyManager.getInstance().isAllowed(1801)) {
                    jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            DeviceHelper.getStringOption(context, ""));
                }
                if (StrategyManager.getInstance().isAllowed(1802)) {
                    jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            DeviceHelper.getDeviceModel(context));
                }
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reasonCode);

                DeviceHelper.mergeJsonField(context, jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                DeviceHelper.reportObject(context, (Object) jsonObject);

                // Written only after reportObject returns without throwing; any earlier failure
                // skips this, so the next call still sees the old value and reports again.
                PreferenceCache.setStoredHost(context, opened ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        } else {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The public NotificationManager check exists from API 24 (Android N); earlier versions fall
     * back to AppOpsManager reflection.
     */
    private boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return areNotificationsEnabled2(context);
        } else {
            return isOpAllowed(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean areNotificationsEnabled2(Context context) {
        try {
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return nm.areNotificationsEnabled();
        } catch (Throwable t) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
            // A failure is treated as enabled.
            return true;
        }
    }

    /**
     * Looks up a method taking (int, int, String) and a static int field on AppOpsManager by name,
     * then calls the method with the field's value, the app uid and the package name.
     */
    private boolean isOpAllowed(Context context) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            String fieldName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // 通过反射调用AppOpsManager，结果为0表示允许
            Method method = appOpsClass.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);

            Field field = appOpsClass.getDeclaredField(fieldName);
            // For a static field, Field.get ignores its argument, so passing Integer.class just
            // reads the value.
            int value = (int) field.get(Integer.class);
            return ((int) method.invoke(appOpsManager, value, uid, pkg) == 0);
        } catch (ClassNotFoundException e) {

        } catch (NoSuchMethodException e) {

        } catch (NoSuchFieldException e) {

        } catch (InvocationTargetException e) {

        } catch (IllegalAccessException e) {

        } catch (RuntimeException e) {

        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // Every exception path ends here, so any reflection failure counts as enabled; only the
        // final Throwable branch logs.
        return true;
    }

}
