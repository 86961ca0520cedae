/*
 * Builds lists of user-installed apps for display and stops their background processes. getApps
 * picks one of two collectors by API level. Both collectors drop the calling app itself and
 * anything classifyPackage does not mark USER, label each package, and fetch its icon with a
 * fallback to the app's launcher icon. killBackgroundApp reports its outcome as a Kotlin result
 * value instead of throwing.
 */
package app.core.main.feature.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.splash.progress.StringDecryptor;

import app.util.AppProvider;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import java.util.LinkedList;
import java.util.List;

import trade.cleanup.matrices.paidhome.R;

public final class AppCatalog {
    public static final AppCatalog INSTANCE = new AppCatalog();
    /**
     * Entries are matched as case-sensitive substrings anywhere in the package name, not only at
     * its start. As initialized here both arrays are empty, so isExcluded returns false for every
     * package.
     */
    public static final String[] excludedPrefixes = {};
    public static final String[] excludedPackages = {};

    public final boolean isSystemApp(ApplicationInfo installedPackage) {
        return (installedPackage.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    /**
     * Never throws: success yields Unit.INSTANCE, and any Throwable, including the explicit null
     * check below or a failed cast, is wrapped by ResultKt.createFailure, so callers must inspect
     * the returned object.
     */
    public final Object killBackgroundApp(Context context, String packageName) {
        Object result;
        try {
            Object systemService = context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A null service is turned into an exception so that it ends up in the same failure
            // result.
            if (systemService == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            ((ActivityManager) systemService).killBackgroundProcesses(packageName);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result;
    }

    public final boolean isExcluded(PackageInfo packageInfo) {
        for (String prefix : excludedPrefixes) {
            String name = packageInfo.packageName;
            if (StringsKt.contains(name, prefix, false)) {
                return true;
            }
        }
        return kotlin.collections.ArraysKt.contains(excludedPackages, packageInfo.packageName);
    }

    /**
     * Used on API 23 and below. Walks the running processes reported by AndroidProcesses, so a
     * package with several running processes can be added more than once. A failure for one
     * process skips only that process.
     */
    public final List<AppItem> getAppsLegacy(Context context) {
        LinkedList apps = new LinkedList();
        for (AndroidAppProcess appProcess : AndroidProcesses.getRunningAppProcesses()) {
            try {
                PackageInfo packageInfo = appProcess.getPackageInfo(context, 0);
                if (!Intrinsics.areEqual(packageInfo.packageName, context.getPackageName()) && AppCategory.USER == INSTANCE.classifyPackage(packageInfo)) {
                    String label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    Drawable drawable = null;
                    // When the package manager cannot supply an icon, the launcher icon from the
                    // app-wide context stands in; an item is added only when some drawable was
                    // obtained.
                    try {
                        drawable = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                    } catch (Exception unused) {
                        Context appContext = AppProvider.getContext();
                        drawable = AppCompatResources.getDrawable(appContext, R.mipmap.ic_launcher);
                    }
                    if (drawable != null) {
                        String name = packageInfo.packageName;
                        apps.add(new AppItem(name, label, drawable));
                    }
                }
            } catch (Throwable th) {
            }
        }
        return apps;
    }

    /**
     * Used above API 23. Queries activities matching an intent whose action and category are
     * decoded at run time, then resolves each match back to a PackageInfo.
     */
    public final List<AppItem> getAppsFromLaunchers(Context context) {
        LinkedList apps = new LinkedList();
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // If the query itself throws, the outer catch returns the list, still empty at that point.
        try {
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                try {
                    // The process name is used as the package name. A null becomes an empty
                    // string, and that lookup fails and skips the entry; a process name that
                    // differs from its package fails the same way.
                    String processName = resolveInfo.activityInfo.processName;
                    if (processName == null) {
                        processName = "";
                    }
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(processName, 0);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // Skips system, persistent and stopped apps
                    boolean flagged = true;
                    boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                    boolean isPersistent = (applicationInfo.flags & ApplicationInfo.FLAG_PERSISTENT) > 0;
                    boolean isStopped = (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) > 0;
                    if (!isSystem && !isPersistent && !isStopped) {
                        flagged = false;
                    }
                    // Beyond the flag check, the same filters as getAppsLegacy apply.
                    if (!flagged && !Intrinsics.areEqual(packageInfo.packageName, context.getPackageName()) && AppCategory.USER == INSTANCE.classifyPackage(packageInfo)) {
                        String label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        Drawable drawable = null;
                        try {
                            drawable = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                        } catch (Exception unused) {
                            Context appContext = AppProvider.getContext();
                            drawable = AppCompatResources.getDrawable(appContext, R.mipmap.ic_launcher);
                        }
                        if (drawable != null) {
                            apps.add(new AppItem(packageInfo.packageName, label, drawable));
                        }
                    }
                } catch (Throwable th) {
                }
            }
        } catch (Throwable th) {
        }
        return apps;
    }

    public final List<AppItem> getApps(Context context) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? getAppsFromLaunchers(context) : getAppsLegacy(context);
    }

    /**
     * System status is tested first, so a system package listed in the exclusions still returns
     * SYSTEM. Any exception, for example a null applicationInfo, falls through to USER.
     */
    public final AppCategory classifyPackage(PackageInfo packageInfo) {
        try {
            if (INSTANCE.isSystemApp(packageInfo.applicationInfo)) {
                return AppCategory.SYSTEM;
            }
            if (INSTANCE.isExcluded(packageInfo)) {
                return AppCategory.EXCLUDED;
            }
        } catch (Throwable th) {
        }
        return AppCategory.USER;
    }
}
