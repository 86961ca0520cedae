/*
 * Reads the app's own name, version and package name from PackageManager, returning null or an
 * empty string on failure instead of throwing. getPackageInfo is the shared lookup: getPackageName
 * and getPackageVersion build on it, and getAppName passes getPackageName's result to
 * getApplicationInfo and reads that label.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ui.splash.progress.StringDecryptor;

public class AppInfo {

    /**
     * Returns null when any lookup throws before a name is set, because the catch only prints the
     * stack trace; an empty package name from getPackageName also fails the lookup and lands
     * there.
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(AppInfo.getPackageName(context), 0);
            // getApplicationLabel returns a CharSequence, so a label that is not a plain String
            // makes this cast throw and the method return null.
            appName =
                    (String) packageManager.getApplicationLabel(applicationInfo);
            if (appName == null) {
                // fall back to the label resource of the package
                PackageInfo packageinfo = getPackageInfo(context);
                if (packageinfo != null) {
                    appName = context.getResources().getString(
                            packageinfo.applicationInfo.labelRes);
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

    public static String getPackageVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo packageinfo = getPackageInfo(context);
            if (packageinfo != null) {
                // Joins the package name and versionName with a separator string from
                // StringDecryptor; the result stays empty when the package lookup fails.
                versionName =
                        getPackageName(context) + StringDecryptor.decrypt(new byte[]{87}, new byte[]{}) + packageinfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }


    public static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // Uses context.getPackageName() directly and returns null when the package is not
            // found, which every caller in this class checks for.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String getPackageName(Context context) {
        PackageInfo packageinfo = getPackageInfo(context);
        return packageinfo == null ? "" : packageinfo.packageName;
    }


}
