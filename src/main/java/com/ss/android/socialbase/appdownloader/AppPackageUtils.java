/*
 * Reads details of an installed package from the PackageManager of the app context held by
 * DownloadComponentManager and copies them into an AppInfo value object. getAppInfo fetches a
 * PackageInfo and passes it to toAppInfo, which reads the label, icon, source path, version and
 * system flag. getVersionCode reads only the version code. Failed lookups return null or -1
 * instead of throwing.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import app.ui.splash.progress.StringDecryptor;

public final class AppPackageUtils {

  /**
   * Returns null when no package manager is available or the package is not installed. The flags
   * value 0 requests no optional sections of PackageInfo, and toAppInfo needs none of them.
   */
  public static AppInfo getAppInfo(String packageName) {
    try {
      PackageManager packageManager = DownloadComponentManager.getAppContext().getPackageManager();
      if (packageManager == null) {
        return null;
      } else {
        PackageInfo packageInfo =
            packageManager.getPackageInfo(packageName, 0);
        return toAppInfo(packageManager, packageInfo);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * get installed packageVersionCode by packageName
   *
   * @param packageName
   * @return packageVersionCode
   */
  public static int getVersionCode(String packageName) {
    // A null, empty or all-whitespace name returns -1 before the package manager is touched. So -1
    // can mean either a bad name or a package that is not installed.
    if (isBlank(packageName)) {
      return -1;
    }
    PackageManager pm = DownloadComponentManager.getAppContext().getPackageManager();
    try {
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      return packageInfo != null ? packageInfo.versionCode : -1;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Scans each character and stops at the first one that is not whitespace. For example, "  \t" is
   * blank, while " a " returns false when it reaches index 1.
   */
  public static boolean isBlank(String s) {
    if (s == null) return true;
    int l = s.length();
    for (int i = 0; i < l; ++i)
      if (!Character.isWhitespace(s.charAt(i)))
        return false;
    return true;
  }

  public static AppInfo toAppInfo(PackageManager pm, PackageInfo packageInfo) {
    if (packageInfo == null) return null;
    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
    String packageName = packageInfo.packageName;
    // Missing application info or a missing label gives an empty name instead of null. loadLabel
    // runs twice, once for the null test and once for the value.
    String appName = applicationInfo == null || applicationInfo.loadLabel(pm) == null ? ""
        : applicationInfo.loadLabel(pm).toString();
    Drawable icon = null;
    // Any exception while loading the icon leaves icon null, so the rest of the record is still
    // built.
    try {
      icon = applicationInfo.loadIcon(pm);
    } catch (Exception e) {
    }
    String sourceDir = applicationInfo.sourceDir;
    String versionName = packageInfo.versionName;
    // An app counts as a system app when the FLAG_SYSTEM bit is set in the application flags.
    boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    int version = packageInfo.versionCode;
    return new AppInfo(packageName, appName, icon, sourceDir, versionName, version,
        isSystemApp);
  }

  public static class AppInfo {
    public String appName;
    public String packageName;
    public Drawable icon;
    public String versionName;
    public String sourceDir;
    public int versionCode;
    public boolean systemApp;

    /**
     * Parameters come in the order package, name, icon, source dir, version name, version code,
     * system flag, which differs from the field order. Each value is stored through its setter.
     */
    public AppInfo(String packageName, String appName, Drawable icon, String sourceDir,
        String versionName,
        int version, boolean isSystemApp) {
      setAppName(appName);
      setIcon(icon);
      setPackageName(packageName);
      setSourceDir(sourceDir);
      setVersionName(versionName);
      setVersionCode(version);
      setSystemApp(isSystemApp);
    }

    public int getVersionCode() {
      return versionCode;
    }

    public Drawable getIcon() {
      return icon;
    }

    public String getAppName() {
      return appName;
    }

    public boolean isSystemApp() {
      return systemApp;
    }

    public String getPackageName() {
      return packageName;
    }

    public String getSourceDir() {
      return sourceDir;
    }

    public String getVersionName() {
      return versionName;
    }

    @Override
    public String toString() {
      // Joins each getter's value with strings from StringDecryptor.decrypt placed between them. A
      // null field appears as "null" through string concatenation.
      return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getPackageName() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getIcon() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getAppName() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getSourceDir() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getVersionName() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getVersionCode() +
          StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isSystemApp() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void setIcon(Drawable icon) {
      this.icon = icon;
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }

    public void setAppName(String appName) {
      this.appName = appName;
    }

    public void setSourceDir(String sourceDir) {
      this.sourceDir = sourceDir;
    }

    public void setSystemApp(boolean systemApp) {
      this.systemApp = systemApp;
    }

    public void setPackageName(String packageName) {
      this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
      this.versionCode = versionCode;
    }
  }
}
