/*
 * Switches this app's push-related components (a daemon service, a download provider and two
 * activities) on or off through PackageManager, and answers yes/no questions about signatures and
 * launchable activities. setServicesEnabled drives the toggling: it finds the service by action,
 * then sets the provider and activities by class through near-identical helpers that skip the
 * write when the state already matches. Two static Boolean fields cache results that are computed
 * once per process. createInfo and canLaunchActivity look at another package: they check its
 * permission, service, metadata and activity flags before reporting it as usable.
 */
package cn.jiguang.scheduler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import cn.jiguang.action.ByteDecoder;
import cn.jiguang.cache.CryptoConfig;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;
import cn.jiguang.settings.PendingJob;
import cn.jpush.android.service.DActivity;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.service.DownloadProvider;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

/**
 * This class is used for components enable and disable, sign check and so on.
 */
public class ComponentHelper {

    /**
     * Lowercased once at class load, so checkSignature only needs to lowercase the configured
     * value to make the comparison case-insensitive.
     */
    public static final String expectedSignature = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toLowerCase();

    /**
     * Packages listed here skip the "enabled" requirement in canLaunchActivity and are the only
     * ones isNotExcluded reports as false.
     */
    public static final ArrayList<String> excludedPackages = new ArrayList<>();

    static {

        // The static block adds exactly one entry, and nothing in this class changes the list
        // afterwards.
        excludedPackages.add(ByteDecoder.decode(new byte[]{}
        ));
    }

    /**
     * Null means isActivityResolvable has not run yet; after the first call it holds that result
     * for the life of the process.
     */
    public static Boolean activityResolved;
    /**
     * Null until isSignatureValid first runs, then it stays fixed even if the configured signature
     * changes later.
     */
    public static Boolean signatureValid;

    /**
     * Builds a PendingJob only when all four checks pass: the package holds a permission named
     * from its own package name plus a suffix, it has meta-data, a named service in it resolves,
     * and the local carrier name is exactly 24 characters. Any failure, including a missing
     * package, gives null.
     */
    public static PendingJob createInfo(Context context, PackageManager pm, String packageName, String topic) {
        if (pm == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            int permState = pm.checkPermission(packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            if (info == null || info.metaData == null) {
                return null;
            }
            boolean hasService = false;
            String keyCarrierName = DeviceHelper.getCarrierName(context);
            Intent service = new Intent();
            service.setClassName(packageName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            ResolveInfo resolveServiceInfo = pm.resolveService(service, 0);
            if (resolveServiceInfo != null) {
                hasService = true;
            }

            // The length test is strict, so a 23- or 25-character carrier name yields null just as
            // an empty one does.
            if (permState == PackageManager.PERMISSION_GRANTED && hasService && !TextUtils.isEmpty(keyCarrierName) && keyCarrierName.length() == 24) {
                PendingJob ret = new PendingJob(packageName, topic, info.targetSdkVersion);
                // The key is built from the package name, so two jobs for the same package share a
                // key whatever their topic.
                ret.jobKey = packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return ret;
            }

            return null;

        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.toString());
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return null;
    }

    /**
     * Toggles components in a fixed order: the action-resolved daemon service, then the download
     * provider, then the two activities. The activities are touched only when isActivityResolvable
     * is true, and that result is cached after its first call.
     */
    public static void setServicesEnabled(Context context, boolean enabled) {
        //daemon
        enableServiceByAction(context, enabled, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DaemonService.class);

        // 下载
        updateComponentState(context, enabled, DownloadProvider.class);

        if (isActivityResolvable(context)) {
            // daemon
            setComponentEnabled(context, enabled, DActivity.class);

            try {
                // The class is loaded by name with initialize=false, so its static initializers
                // don't run. If it is absent, only a debug line is logged and the method returns
                // normally.
                Class dActivityJb = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false, context.getClassLoader());
                setComponentEnabled(context, enabled, dActivityJb);
            } catch (Throwable e) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets one component of this app to ENABLED or DISABLED. Any exception is logged and
     * swallowed, so the caller never learns whether the change was made.
     */
    public static void setComponentEnabled(Context context, boolean enabled, Class clazz) {

        try {

            if (context == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;

            }

            // The application context is used so the PackageManager comes from a context that
            // outlives a short-lived caller such as an Activity.
            PackageManager pm = context.getApplicationContext().getPackageManager();
            if (pm == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            ComponentName cn = new ComponentName(context, clazz);
            // A component never toggled reports DEFAULT (0) rather than ENABLED (1), so
            // enabled=true still writes 1 once even when the manifest already enables it.
            int curState = pm.getComponentEnabledSetting(cn);
            if (curState == state) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.getClassName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return; //Already in this state
            }

            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
            // DONT_KILL_APP keeps the running process alive while the component's state changes.
            pm.setComponentEnabledSetting(cn, state, PackageManager.DONT_KILL_APP);

        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Finds the service in this app that answers the given action, and changes its state only if
     * its class is target or a subclass of it. This guards against toggling an unrelated service
     * that happens to register the same action.
     */
    public static void enableServiceByAction(Context context, boolean enabled, String action, Class target) {
        try {
            if (context == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            PackageManager pm = context.getApplicationContext().getPackageManager();
            if (pm == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            String packName = context.getPackageName();
            int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            Intent intent = new Intent();
            intent.setPackage(packName);
            intent.setAction(action);
            // GET_DISABLED_COMPONENTS matters here: without it a service that is already disabled
            // would not resolve, and it could never be re-enabled.
            ResolveInfo resolveInfo = pm.resolveService(intent, PackageManager.GET_DISABLED_COMPONENTS);
            String className = null;
            if (resolveInfo != null) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo == null) {
                    return;
                }
                className = serviceInfo.name;
                if (TextUtils.isEmpty(className)) {
                    return;
                }
                Class _serviceClass;
                try {
                    // Class.forName uses this class's loader, so the resolved service must be
                    // loadable from it or the method stops with a warning.
                    _serviceClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + className);
                    return;
                }
                if (_serviceClass == null) {
                    return;
                }

                // Example: if the action resolves to a subclass of DaemonService, its state is
                // set; if it resolves to an unrelated service, a warning is logged and nothing
                // changes.
                if (target.isAssignableFrom(_serviceClass)) {
                    ComponentName cn = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
                    int curState = pm.getComponentEnabledSetting(cn);
                    if (curState == state) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return; //Already in this state
                    }

                    pm.setComponentEnabledSetting(cn, state, PackageManager.DONT_KILL_APP);
                } else {
                    Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{-111, -49, -70, -13, -66, -37, -76, -11, -85, -9, -75, -3, -75, -20, -109, -3, -73, -24, -66, -22}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + className + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + target.getName());
                    return;
                }
            } else {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Lazily caches checkSignature's result; the context is only passed through.
     */
    public static boolean isSignatureValid(Context context) {
        if (signatureValid == null) {
            signatureValid = checkSignature(context) ? true : false;
        }

        return signatureValid;
    }

    /**
     * True only when the configured value is non-empty and matches expectedSignature
     * case-insensitively. Exceptions are logged and return false.
     */
    public static boolean checkSignature(Context context) {
        boolean ret = false;
        try {
            String signature = CryptoConfig.instance.value;
            //Signature that don't have the lowercase, should be fixed in this condition
            if (!TextUtils.isEmpty(signature)
                    && TextUtils.equals(expectedSignature, signature.toLowerCase())) {
                ret = true;
            }
        } catch (Throwable e) {
            Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }

        return ret;
    }

    /**
     * The intent carries the action plus a category equal to this app's package name, so it only
     * matches activities that declare that category. A null context or any other failure gives
     * false.
     */
    public static boolean hasActivityForAction(Context context, String action) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.addCategory(context.getPackageName());

            ResolveInfo ri = packageManager.resolveActivity(intent, 0);

            return ri != null;
        } catch (Throwable e) {
            Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return false;
    }

    /**
     * Modifies the caller's intent in place: it always sets the package and, when not foreground,
     * also sets an action and a category equal to packageName. It returns true only for an
     * exported activity whose theme is exactly Theme_Translucent_NoTitleBar.
     */
    public static boolean canLaunchActivity(Context context, String packageName, Intent intent, boolean isForeground) {
        try {
            PackageManager pkgManager = context.getPackageManager();
            if (pkgManager == null) {
                return false;
            }
            //设置正确的action和packname
            intent.setPackage(packageName);
            if (!isForeground){
                intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.addCategory(packageName);
            }
            ResolveInfo info = pkgManager.resolveActivity(intent, 0);
            if (info == null) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent);
                return false;
            }
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.activityInfo.name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.activityInfo.theme + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.activityInfo.exported + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.activityInfo.enabled);
            // An unexported activity always fails. A disabled one fails unless its package is in
            // excludedPackages.
            if (!info.activityInfo.exported || (isNotExcluded(packageName) && !info.activityInfo.enabled) ) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{-10, -26, -35, -38, -39, -14, -45, -36, -52, -34, -46, -44, -46, -59, -12, -44, -48, -63, -39, -61}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return false;
            }

            // The comparison is by resource id, so an activity using a custom translucent theme
            // derived from this one still returns false.
            boolean ret = info.activityInfo.theme == android.R.style.Theme_Translucent_NoTitleBar;
            if (ret) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent);
            } else {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.activityInfo.name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return false;
    }

    /**
     * The action is fixed, so caching one answer per process is enough; the context from the first
     * call decides the result.
     */
    public static boolean isActivityResolvable(Context context) {
        if (activityResolved == null) {
            activityResolved = hasActivityForAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))?true:false;
        }

        return activityResolved;
    }

    /**
     * Logs at info level on every call, then returns false only for an exact, case-sensitive match
     * in excludedPackages.
     */
    public static boolean isNotExcluded(String packages) {
        boolean ret = true;

        if (excludedPackages.contains(packages)) {
            ret = false;
        }

        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packages + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ret);
        return ret;
    }

    /**
     * Its body matches setComponentEnabled step for step, including the early return when the
     * state already matches and swallowing every exception; a change to one usually needs the same
     * change in the other.
     */
    public static void updateComponentState(Context context, boolean enabled, Class clazz) {
        try {

            if (context == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;

            }

            PackageManager pm = context.getApplicationContext().getPackageManager();
            if (pm == null) {
                Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            ComponentName cn = new ComponentName(context, clazz);
            int curState = pm.getComponentEnabledSetting(cn);
            if (curState == state) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.getClassName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return; //Already in this state
            }

            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
            pm.setComponentEnabledSetting(cn, state, PackageManager.DONT_KILL_APP);

        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }


}
