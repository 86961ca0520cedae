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

import app.util.huebnuebmes_2;
import app.util.tnmnns_2;

import huebtuebke.hmsstuebrm.uebuebmhueb_2;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.mkkkts_2;
import huebtuebke.uebnruebab_2;
import huebtuebke.uebuebseuebt_2;

import java.util.LinkedList;
import java.util.List;

import trade.cleanup.matrices.paidhome.R;

public final class AppCatalog {
    public static final AppCatalog INSTANCE = new AppCatalog();
    public static final String[] excludedPrefixes = {};
    public static final String[] excludedPackages = {};

    public final boolean isSystemApp(ApplicationInfo installedPackage) {
        return (installedPackage.flags & 1) == 1;
    }

    public final Object killBackgroundApp(Context context, String packageName) {
        Object result;
        try {
            uebuebseuebt_2.uebuebhtuebs companion = uebuebseuebt_2.tër;
            Object systemService = context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (systemService == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            ((ActivityManager) systemService).killBackgroundProcesses(packageName);
            result = hueb_2.ëëhtës;
            uebuebseuebt_2.rekekb(result);
        } catch (Throwable th) {
            uebuebseuebt_2.uebuebhtuebs companion2 = uebuebseuebt_2.tër;
            result = uebnruebab_2.ëëhtës(th);
            uebuebseuebt_2.rekekb(result);
        }
        return result;
    }

    public final boolean isExcluded(PackageInfo packageInfo) {
        for (String prefix : excludedPrefixes) {
            String name = packageInfo.packageName;
            if (uebuebmhueb_2.mhsarn(name, prefix, false, 2, null)) {
                return true;
            }
        }
        return huebtuebke.uebmuebah.uebuebseuebt_2.emënrek(excludedPackages, packageInfo.packageName);
    }

    public final List<AppItem> getAppsLegacy(Context context) {
        LinkedList linkedList = new LinkedList();
        for (cysatix.tnmnns.uebuebhtuebs.uebuebhtuebs.tuebr.uebuebhtuebs appProcess : cysatix.tnmnns.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.ëëhtës()) {
            try {
                uebuebseuebt_2.uebuebhtuebs companion = uebuebseuebt_2.tër;
                PackageInfo packageInfo = appProcess.ëteëses(context, 0);
                if (!mkkkts_2.ëëhtës(packageInfo.packageName, huebnuebmes_2.eënbk()) && AppCategory.USER == INSTANCE.classifyPackage(packageInfo)) {
                    String label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    Drawable drawable = null;
                    try {
                        drawable = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                    } catch (Exception unused) {
                        Context appContext = tnmnns_2.ëëhtës();
                        drawable = AppCompatResources.getDrawable(appContext, R.mipmap.ic_launcher);
                    }
                    if (drawable != null) {
                        String name = packageInfo.packageName;
                        linkedList.add(new AppItem(name, label, drawable));
                    }
                }
                uebuebseuebt_2.rekekb(hueb_2.ëëhtës);
            } catch (Throwable th) {
                uebuebseuebt_2.uebuebhtuebs companion2 = uebuebseuebt_2.tër;
                uebuebseuebt_2.rekekb(uebnruebab_2.ëëhtës(th));
            }
        }
        return linkedList;
    }

    public final List<AppItem> getAppsFromLaunchers(Context context) {
        LinkedList linkedList = new LinkedList();
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            uebuebseuebt_2.uebuebhtuebs companion = uebuebseuebt_2.tër;
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                try {
                    uebuebseuebt_2.uebuebhtuebs companion2 = uebuebseuebt_2.tër;
                    String processName = resolveInfo.activityInfo.processName;
                    if (processName == null) {
                        processName = "";
                    }
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(processName, 0);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // Skips system, persistent and stopped apps
                    boolean flagged = true;
                    boolean isSystem = (applicationInfo.flags & 1) > 0;
                    boolean isPersistent = (applicationInfo.flags & 8) > 0;
                    boolean isStopped = (applicationInfo.flags & 2097152) > 0;
                    if (!isSystem && !isPersistent && !isStopped) {
                        flagged = false;
                    }
                    if (!flagged && !mkkkts_2.ëëhtës(packageInfo.packageName, huebnuebmes_2.eënbk()) && AppCategory.USER == INSTANCE.classifyPackage(packageInfo)) {
                        String label = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        Drawable drawable = null;
                        try {
                            drawable = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                        } catch (Exception unused) {
                            Context appContext = tnmnns_2.ëëhtës();
                            drawable = AppCompatResources.getDrawable(appContext, R.mipmap.ic_launcher);
                        }
                        if (drawable != null) {
                            linkedList.add(new AppItem(packageInfo.packageName, label, drawable));
                        }
                    }
                    uebuebseuebt_2.rekekb(hueb_2.ëëhtës);
                } catch (Throwable th) {
                    uebuebseuebt_2.uebuebhtuebs companion3 = uebuebseuebt_2.tër;
                    uebuebseuebt_2.rekekb(uebnruebab_2.ëëhtës(th));
                }
            }
            uebuebseuebt_2.rekekb(hueb_2.ëëhtës);
        } catch (Throwable th2) {
            uebuebseuebt_2.uebuebhtuebs companion4 = uebuebseuebt_2.tër;
            uebuebseuebt_2.rekekb(uebnruebab_2.ëëhtës(th2));
        }
        return linkedList;
    }

    public final List<AppItem> getApps(Context context) {
        return Build.VERSION.SDK_INT > 23 ? getAppsFromLaunchers(context) : getAppsLegacy(context);
    }

    public final AppCategory classifyPackage(PackageInfo packageInfo) {
        try {
            uebuebseuebt_2.uebuebhtuebs companion = uebuebseuebt_2.tër;
            if (INSTANCE.isSystemApp(packageInfo.applicationInfo)) {
                return AppCategory.SYSTEM;
            }
            if (INSTANCE.isExcluded(packageInfo)) {
                return AppCategory.EXCLUDED;
            }
            uebuebseuebt_2.rekekb(hueb_2.ëëhtës);
        } catch (Throwable th) {
            uebuebseuebt_2.uebuebhtuebs companion2 = uebuebseuebt_2.tër;
            uebuebseuebt_2.rekekb(uebnruebab_2.ëëhtës(th));
        }
        return AppCategory.USER;
    }
}
