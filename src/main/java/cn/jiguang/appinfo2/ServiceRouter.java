/*
 * Works out which service component in the app should receive SDK actions, and routes each action
 * either to that component or to a handler in the calling process. The service class name is found
 * once and kept in a static field. It is first resolved through an intent aimed at the app's own
 * package and accepted only if the class extends JCommonService. Failing that, the package's
 * declared components are searched for JCommonService. The process that service runs in is then
 * cached, with the package name as fallback, so callers can test whether they run in that process.
 */
package cn.jiguang.appinfo2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.internal.JConstants;
import cn.jiguang.config2.SdkLauncher;
import cn.jiguang.log2.Logger2;
import cn.jpush.android.service.JCommonService;

import app.ui.splash.progress.StringDecryptor;

/**
 * Keeps no instance state; the singleton only gives callers an object on which to call dispatch
 * and deliverLocally.
 */
public class ServiceRouter {
    public static volatile ServiceRouter instance;
    public static final Object lock = new Object();

    public static ServiceRouter getInstance() {
        // Double-checked locking; instance is volatile so the unlocked check never sees a partly
        // built object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    public static String processName;

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        String serviceName = getServiceName(context);
        // An empty service name means no service was found, so the package name, the app's default
        // process name, is used.
        if (TextUtils.isEmpty(serviceName)) {
            processName = context.getPackageName();
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + processName);
        } else {
            // Use the process the JCommonService component is declared to run in.
            processName = PackageUtils.getProcessNameForService(context, serviceName);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + processName);
        }
        return processName;
    }

    public static boolean isCurrentProcess(Context context) {
        String currentProcessName = getProcessName(context);
        // True when the caller runs in the process hosting the service, or in the package-named
        // process when no service is declared.
        return PackageUtils.getCurrentProcessName(context).equals(currentProcessName);
    }

    public static String serviceName;

    public static String getServiceName(Context context) {
        try {
            // Because a failed lookup stores "" below, later calls return "" here without
            // searching again.
            if (serviceName != null) {
                return serviceName;
            }
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            serviceIntent.setPackage(context.getPackageName());
            String className = PackageUtils.resolveServiceName(context, serviceIntent, "");
            if (!TextUtils.isEmpty(className)) {
                // If the class cannot be loaded, Class.forName throws; the catch logs it and the
                // component search below still runs.
                boolean isOurService = JCommonService.class.isAssignableFrom(Class.forName(className));
                // A resolved class that does not extend JCommonService is ignored, so serviceName
                // stays null and the fallback search applies.
                if (isOurService) {
                    serviceName = className;
                    Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serviceName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable t) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        if (TextUtils.isEmpty(serviceName)) {
            // Fallback: search the package's declared components for one matching JCommonService.
            ComponentInfo serviceInfo = PackageUtils.findComponentInfo(context, context.getPackageName(), JCommonService.class);
            if (serviceInfo != null) {
                serviceName = serviceInfo.name;
                Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serviceName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        if (TextUtils.isEmpty(serviceName)) {
            // Turns null into "" so the result is never null and the cache check above stops
            // repeated lookups.
            serviceName = "";
        }
        return serviceName;
    }

    /**
     * Routes the action to the JCommonService component, or to the core handler
     * when no such service is declared.
     */
    public void dispatch(Context context, String action, Bundle extras) {
        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (extras == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : extras.toString()));
            String serviceName = getServiceName(context);
            // No service declared, so CoreInitializer handles the action instead.
            if (TextUtils.isEmpty(serviceName)) {
                CoreInitializer.dispatchToMainProcess(context, action, extras);
                return;
            }
            ServiceDispatcher.getInstance().sendToComponent(context, serviceName, action, extras);
        } catch (Throwable t) {
            // Failures are logged and not rethrown, so dispatch never throws to its caller.
            Logger2.errorWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
        }
    }

    /**
     * Handles the action with the application context.
     */
    public void deliverLocally(Context context, String action, Bundle extras) {
        try {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (extras == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : extras.toString()));
            Context appContext = JConstants.getAppContext(context);
            // Unlike dispatch, no service lookup happens here; the action always goes to
            // SdkLauncher in the calling process.
            SdkLauncher.dispatch(appContext, action, extras);
        } catch (Throwable t) {
            Logger2.errorWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
        }
    }
}
