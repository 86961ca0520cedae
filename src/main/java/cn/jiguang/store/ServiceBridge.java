package cn.jiguang.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import sdk.push.core.AppInfoBase;
import sdk.push.core.AppStarter;

/**
 * The store's way into the push core: its calls go to {@link JCoreManager}; the app key is the one
 * the core was started with, the app id the one the app's start handed in.
 */
public class ServiceBridge {
    public static String getStaticString() {
        return JConstants.APP_KEY;
    }

    /** The app id that the app's start handed the push client, or null before the start. */
    public static String queryString(Context context) {
        AppInfoBase info = AppStarter.getAppInfo();
        return info == null ? null : info.getAppId();
    }

    public static Object invokeService(Context context, String sdkType, int method, String action, Bundle extras, Object... args) {
        return JCoreManager.onEvent(context, sdkType, method, action, extras, args);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
