/*
 * Static helpers for one Android app: package and component lookups, process names, permission
 * checks, broadcasts, a status notification, device and network facts, and several string queries
 * passed through DataDispatch. Package lookups go through getPackageInfoByName, which sends the
 * app's own package to the synchronized loadPackageInfo and caches other packages in
 * packageInfoCache. loadPackageInfo stores its result in cachedPackageInfo and collects every
 * requested flag bit in cachedFlags, so later calls can often be answered by getCachedPackageInfo
 * without asking PackageManager. Most methods catch every Throwable and return null, "", false or
 * -1 instead of throwing.
 */
package cn.jiguang.device3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.service.PushReceiver;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.command.DataDispatch;
import cn.jiguang.identity2.ReceiverRegistrar;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public class PackageUtils {
  /**
   * Process name found by getCurrentProcessName; it is recomputed only while null or empty, and
   * refreshState sets it back to null.
   */
  public static String cachedCurrentProcess;
  /**
   * Process name of the first service that getProcessNameForClass resolved; once set, it is
   * returned for every class passed in later.
   */
  public static String cachedProcessName;
  /**
   * The app's own package name, read once by getPackageName; the empty start value means it has
   * not been read yet.
   */
  public static String cachedAppName = "";
  /**
   * Id of the notification posted by showNotification, which always stores 10000 here;
   * cancelNotification does nothing while it is still 0.
   */
  public static int notificationId;
  public static String cachedVersionName = "";
  public static String cachedVersionCode = "";
  public static String cachedCallerName = "";
  public static String cachedExtra = "";
  /**
   * Result of the combined query in loadPackageInfo; getCachedPackageInfo returns it for flag 0 or
   * for any flag sharing a bit with cachedFlags.
   */
  public static PackageInfo cachedPackageInfo;
  /**
   * Cache for packages other than the app's own: package name to a map from flag to PackageInfo.
   * getPackageInfoByName only stores results for names that are already keys, so the static
   * block's entry opens caching for that one name.
   */
  public static HashMap<String, HashMap<Integer, PackageInfo>> packageInfoCache;
  /**
   * Results of the single-flag fallback queries in loadPackageInfo, keyed by the exact flag value
   * asked for.
   */
  public static final HashMap<Integer, PackageInfo> flagPackageCache;
  /**
   * Bitwise union of every flag set loadPackageInfo has queried; 0 means the combined first query
   * has not happened yet.
   */
  public static int cachedFlags;

  static {
    // A key with a null value is enough to turn on caching for that package name; its inner map is
    // created on the first lookup.
    packageInfoCache = new HashMap<>();
    packageInfoCache.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null);
    flagPackageCache = new HashMap<>();
    cachedFlags = 0;
  }

  /**
   * Returns the first component of the given type in the package's manifest whose class is
   * componentClass or a subclass of it, or null when nothing matches or an argument is null or
   * empty.
   */
  public static ComponentInfo findComponentInfo(Context context, String packageName, Class<?> componentClass) {
    int compType;
    if (context == null
        || TextUtils.isEmpty(packageName)
        || componentClass == null) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + context
              + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName
              + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + componentClass);
      return null;
    }
    try {
      // The order of these checks decides the component type, so a class that is both a Service
      // and something else is only searched among services.
      if (Service.class.isAssignableFrom(componentClass)) {
        compType = PackageManager.GET_SERVICES;
      } else if (BroadcastReceiver.class.isAssignableFrom(componentClass)) {
        compType = PackageManager.GET_RECEIVERS;
      } else if (Activity.class.isAssignableFrom(componentClass)) {
        compType = PackageManager.GET_ACTIVITIES;
      } else if (ContentProvider.class.isAssignableFrom(componentClass)) {
        compType = PackageManager.GET_PROVIDERS;
      } else {
        // With flag 0 the switch below leaves compInfoArray null, so an unsupported class type
        // yields null after one package lookup.
        compType = 0;
      }

      PackageInfo pkgInfo = getPackageInfoByName(context, packageName, compType);
      if (pkgInfo == null) {
        return null;
      }
      ComponentInfo[] compInfoArray = null;
      switch (compType) {
        case PackageManager.GET_ACTIVITIES:
          compInfoArray = pkgInfo.activities;
          break;
        case PackageManager.GET_RECEIVERS:
          compInfoArray = pkgInfo.receivers;
          break;
        case PackageManager.GET_SERVICES:
          compInfoArray = pkgInfo.services;
          break;
        case PackageManager.GET_PROVIDERS:
          compInfoArray = pkgInfo.providers;
          break;
        default:
          break;
      }

      if (compInfoArray == null) {
        return null;
      }
      for (ComponentInfo info : compInfoArray) {
        try {
          // Passing false for initialization loads each declared class without running its static
          // initializers.
          Class<?> compCls = Class.forName(info.name, false,
              componentClass.getClassLoader());
          if (componentClass.isAssignableFrom(compCls)) {
            return info;
          }
        } catch (Throwable ignored) {}
      }

    } catch (Throwable e) {
      Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e);
    }
    return null;
  }

  /**
   * Answers from memory only and never queries PackageManager. A single shared bit with
   * cachedFlags is enough for a hit: with cachedFlags = GET_ACTIVITIES | GET_SERVICES, a request
   * for GET_SERVICES returns cachedPackageInfo.
   */
  public static PackageInfo getCachedPackageInfo(int flags) {
    if (cachedPackageInfo != null && (flags == 0 || (cachedFlags & flags) != 0)) {
      return cachedPackageInfo;
    }
    // Next, an exact match from the single-flag fallback cache.
    if (flagPackageCache.containsKey(flags)) {
      if (flagPackageCache.get(flags) != null) {
        return flagPackageCache.get(flags);
      }
    }
    // Flag 0 asks for no extra data, so any non-null cached entry will do; which one is returned
    // depends on HashMap iteration order.
    if (flags == 0 && flagPackageCache.size() > 0) {
      for (int key : flagPackageCache.keySet()) {
        PackageInfo cachedPkg = flagPackageCache.get(key);
        if (cachedPkg != null) {
          return cachedPkg;
        }
      }
    }
    return null;
  }

  /**
   * Uses getPackageName, so the first call must pass a non-null context for the package name to be
   * known.
   */
  public static PackageInfo getCurrentPackageInfo(Context context, int flags) {
    PackageInfo localPackageInfo = getPackageInfoByName(context, getPackageName(context), flags);

    return localPackageInfo;
  }

  /**
   * Matches authority exactly against each declared provider; a provider whose authority attribute
   * lists several names separated by semicolons only matches the whole string.
   */
  public static ProviderInfo findProviderByAuthority(Context context, String packageName, String authority) {
    if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(authority)) {
      return null;
    }
    try {
      PackageInfo pkgInfo = getPackageInfoByName(context, packageName, PackageManager.GET_PROVIDERS);

      if (pkgInfo == null || pkgInfo.providers == null
          || pkgInfo.providers.length == 0) {
        return null;
      }
      for (ProviderInfo info : pkgInfo.providers) {
        if (authority.equals(info.authority)) {
          return info;
        }
      }
    } catch (Throwable ignored) {}
    return null;
  }

  /**
   * Tries three sources in turn and keeps the first non-empty one: Application.getProcessName on
   * API 28 and above, then ReflectUtils.getStaticString, then readProcessNameFromProc. An empty
   * final result is not treated as cached, so the next call tries all three again.
   */
  public static String getCurrentProcessName(Context context) {
    if (!TextUtils.isEmpty(cachedCurrentProcess)) {
      return cachedCurrentProcess;
    }
    try {
      if (Build.VERSION.SDK_INT >= 28) {
        cachedCurrentProcess = Application.getProcessName();
        if (!TextUtils.isEmpty(cachedCurrentProcess)) {
          return cachedCurrentProcess;
        }
      }
      cachedCurrentProcess = ReflectUtils.getStaticString();
      if (!TextUtils.isEmpty(cachedCurrentProcess)) {
        return cachedCurrentProcess;
      }
      cachedCurrentProcess = readProcessNameFromProc();
    } catch (Throwable e) {
      Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
    return cachedCurrentProcess;
  }

  /**
   * Returns the class name of the service that resolves the intent, or "" when none resolves, its
   * name is empty, or perm is set and the service's package does not hold it.
   */
  public static String resolveServiceName(Context context, Intent intent, String perm) {
    try {
      // When no service matches, resolveService returns null, and the access to info.serviceInfo
      // throws; the catch turns this into "".
      ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
      PackageManager pm = context.getPackageManager();
      if (info.serviceInfo != null) {
        String className = info.serviceInfo.name;
        if (!TextUtils.isEmpty(className)) {
          boolean havePerm = (TextUtils.isEmpty(perm)) || (pm.checkPermission(perm, info.serviceInfo.packageName)
              == PackageManager.PERMISSION_GRANTED);
          if (havePerm) {
            return className;
          }
        }
      }
    } catch (Throwable ignored) {}
    return "";
  }

  /**
   * The cached value is returned before the class is looked at, so after one success every later
   * call returns that first service's process name.
   */
  public static String getProcessNameForClass(Context context, Class<?> service) {
    if (!TextUtils.isEmpty(cachedProcessName)) {
      return cachedProcessName;
    }
    try {
      PackageManager pm = context.getPackageManager();
      // getCanonicalName is used as the manifest class name; for a nested class it uses dots where
      // the manifest name uses '$', and the lookup then fails and returns the cached value, which
      // may be null.
      ServiceInfo info = pm.getServiceInfo(
          new ComponentName(context.getPackageName(), service.getCanonicalName()), PackageManager.GET_META_DATA);

      cachedProcessName = info.processName;
    } catch (Exception ignored) {}
    return cachedProcessName;
  }

  /**
   * Uncached version keyed by class name string; "" when the service is not declared in this app.
   */
  public static String getProcessNameForService(Context context, String serviceClassName) {
    try {
      PackageManager pm = context.getPackageManager();
      ServiceInfo info = pm.getServiceInfo(
          new ComponentName(context.getPackageName(), serviceClassName), PackageManager.GET_META_DATA);
      return info.processName;
    } catch (Throwable ignored) {}
    return "";
  }

  /**
   * Returns null for a null or empty list, otherwise a new list, possibly empty, with the entries
   * not granted according to hasPermissionGranted, in input order.
   */
  public static List<String> filterUngrantedPermissions(Context context, List<String> permList) {
    if (permList == null || permList.size() == 0) {
      return null;
    }
    List<String> ungranted = new ArrayList<>();
    for (String perm : permList) {
      if (!hasPermissionGranted(context, perm)) {
        ungranted.add(perm);
      }
    }
    return ungranted;
  }

  /**
   * When the implicit broadcast throws, the intent is sent again, once to each matching receiver
   * by explicit component.
   */
  public static void sendBroadcastSafely(Context context, Intent paramIntent) {
    try {
      context.sendBroadcast(paramIntent);
    } catch (Throwable e) {
      Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
      broadcastToAllReceivers(context, paramIntent);
    }
  }

  /**
   * Posts an ongoing notification that cannot be cleared, and only when isDebugSigned is true. Its
   * content intent targets PushReceiver with this package as a category and carries text and the
   * given id as extras.
   */
  public static void showNotification(Context context, String text, int notificationId) {
    if (!isDebugSigned(context)) {
      Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      return;
    }
    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    Intent resultIntent = new Intent(context, PushReceiver.class);
    resultIntent.setAction(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));

    resultIntent.addCategory(context.getPackageName());
    resultIntent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
    resultIntent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), text);

    resultIntent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), notificationId);
    // FLAG_UPDATE_CURRENT with request code 0 means a later call reuses the same PendingIntent and
    // replaces its extras instead of making a second one.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, resultIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager notificationMgr = (NotificationManager) context
        .getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));

    int icon = 0;
    try {
      android.content.pm.PackageManager pm = context.getPackageManager();
      String pkgName = context.getApplicationContext().getPackageName();
      ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
      icon = appInfo.icon;

    } catch (Throwable t) {
      Logger2.errorNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), t);
      // Falls back to a platform drawable so the notification still gets an icon when the app's
      // info cannot be read.
      icon = android.R.drawable.ic_menu_share;
    }
    String contentTitleStr = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    String contentText = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

    Notification notification;
    long when = System.currentTimeMillis();
    // Before Honeycomb there is no Notification.Builder, so the old constructor is used and the
    // content is set by a reflective call with the argument types listed here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      notification = new Notification(icon, text, when);
      notification.flags = Notification.FLAG_NO_CLEAR
          | Notification.FLAG_ONGOING_EVENT;
      try {
        ReflectUtils.invokeMethod(notification, StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            new Object[] { context, contentTitleStr, contentText, pendingIntent },
            new Class[] { Context.class, CharSequence.class, CharSequence.class, PendingIntent.class });
      } catch (Exception ignored) {}
    } else {
      Notification.Builder builder = new Notification.Builder(context.getApplicationContext())
          .setContentTitle(contentTitleStr).setContentText(contentText)
          .setContentIntent(pendingIntent).setSmallIcon(icon).setTicker(text).setWhen(when);
      // From API 26 a notification needs a channel; the channel is created only if
      // getNotificationChannel finds none with that id, so repeat calls keep the existing one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel = notificationMgr
            .getNotificationChannel(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (notificationChannel == null) {
          NotificationChannel channel = new NotificationChannel(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              NotificationManager.IMPORTANCE_DEFAULT);

          notificationMgr.createNotificationChannel(channel);
        }
        builder.setChannelId(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      }
      notification = builder.getNotification();
      notification.flags = Notification.FLAG_NO_CLEAR
          | Notification.FLAG_ONGOING_EVENT;
    }

    // Stored so cancelNotification can remove this notification; the id is always 10000, so each
    // call replaces the one already posted.
    PackageUtils.notificationId = 10000;
    notificationMgr.notify(10000, notification);
  }

  /**
   * True only when the external storage state string equals the expected value; a failure to read
   * the state counts as not mounted.
   */
  public static boolean isExternalStorageMounted() {
    boolean flag = false;
    try {
      flag = Environment.getExternalStorageState().equals(
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    } catch (Throwable t) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + t);
    }
    if (!flag) {
      Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    }
    return flag;
  }

  /**
   * Synchronized, so cachedFlags, cachedPackageInfo and flagPackageCache change under the class
   * lock. Answers from getCachedPackageInfo when it can; otherwise it queries with the union of
   * all flags asked for so far, and if that query gives null or throws, it retries with only the
   * requested flag and stores that result in flagPackageCache.
   */
  public static synchronized PackageInfo loadPackageInfo(Context context, int flag) {
    String packageName = getPackageName(context);
    PackageInfo info = null;
    try {

      info = getCachedPackageInfo(flag);
      if (info != null) {
        return info;
      }
      Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      // The first query asks for everything at once so later calls can be served from the cache
      int requestFlags;
      if (cachedFlags == 0) {
        requestFlags = flag | PackageManager.GET_ACTIVITIES
            | PackageManager.GET_RECEIVERS
            | PackageManager.GET_SERVICES
            | PackageManager.GET_PROVIDERS
            | PackageManager.GET_PERMISSIONS
            | PackageManager.GET_META_DATA
            | PackageManager.GET_SIGNATURES;
        // GET_SIGNING_CERTIFICATES exists from API 28, so it is only added there.
        if (Build.VERSION.SDK_INT >= 28) {
          requestFlags = requestFlags | PackageManager.GET_SIGNING_CERTIFICATES;
        }
      } else {
        // After the first query only the new bits are added, but the union in cachedFlags still
        // carries all earlier bits into the next query.
        requestFlags = flag;
      }
      // cachedFlags is widened before the query runs, so it keeps the new bits even if the query
      // throws; getCachedPackageInfo still needs a non-null cachedPackageInfo before it returns a
      // hit.
      cachedFlags = requestFlags | cachedFlags;
      info = context.getPackageManager().getPackageInfo(packageName, cachedFlags);
      if (info == null) {
        Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        // The retry with only the requested flag goes into flagPackageCache and leaves
        // cachedPackageInfo as it was.
        info = context.getPackageManager().getPackageInfo(packageName, flag);
        if (info == null) {
          return info;
        }
        flagPackageCache.put(flag, info);
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag);
      } else {
        cachedPackageInfo = info;
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + cachedFlags);
      }
    } catch (Throwable e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
      try {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        // Same single-flag retry as above, used when the combined query throws.
        info = context.getPackageManager().getPackageInfo(packageName, flag);
        if (info == null) {
          Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        } else {
          flagPackageCache.put(flag, info);
          Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag);
        }
      } catch (Throwable e1) {
        Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e1.getMessage());
      }
    }
    return info;
  }

  /**
   * Returns PackageInfo for a package name with the given flags, or null for a null context, an
   * empty name, a negative flag, a package that is not installed, or an error. The app's own
   * package goes to loadPackageInfo; other packages use packageInfoCache.
   */
  public static PackageInfo getPackageInfoByName(Context context, String packageName, int flag) {
    if (context == null || TextUtils.isEmpty(packageName) || flag < 0) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      return null;
    }
    String trimPkgName = packageName;
    try {
      // Cut off anything after the separator to get the bare package name
      int indexOfPref = packageName.indexOf(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      // Trims only when the separator appears after the first character; a name that starts with
      // the separator is looked up unchanged.
      if (indexOfPref > 0) {
        trimPkgName = packageName.substring(0, indexOfPref);
        Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + trimPkgName);
      }
      if (TextUtils.equals(getPackageName(context), trimPkgName)) {
        return loadPackageInfo(context, flag);
      }
      HashMap<Integer, PackageInfo> paramHashMap = packageInfoCache.get(trimPkgName);
      PackageInfo info = null;
      if (paramHashMap != null) {
        // Only an exact flag match is a hit; a package cached with flag 0 is queried again for
        // GET_PROVIDERS.
        info = paramHashMap.get(flag);
        if (info != null) {
          // A placeholder entry without a package name means the lookup failed before
          if (TextUtils.isEmpty(info.packageName)) {
            // A cached entry without a package name records a failed lookup; null is returned
            // without querying again, so an app installed after that stays reported as absent
            // until the entry is replaced.
            info = null;
          }
          Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + trimPkgName
                  + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag
                  + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + info);
          return info;
        }
      }
      try {
        Logger2.info(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + trimPkgName
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag);
        info = context.getPackageManager().getPackageInfo(trimPkgName, flag);
      } catch (Throwable e) {}
      if (packageInfoCache.containsKey(trimPkgName)) {
        // Each put replaces the whole inner map with a single-entry map, so only the most recent
        // flag per package stays cached: looking up flag 0 and then GET_SERVICES leaves only the
        // GET_SERVICES entry.
        HashMap<Integer, PackageInfo> tempMap = new HashMap<>();
        tempMap.put(flag, info == null ? new PackageInfo() : info);
        packageInfoCache.put(trimPkgName, tempMap);
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + trimPkgName
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + flag);
      }
      return info;
    } catch (Throwable e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
    return null;
  }

  /**
   * Looks up a provider of the given package by its class name; null when it is not declared or
   * the lookup throws.
   */
  public static ProviderInfo getProviderInfo(Context paramContext, String paramString,
      Class<? extends ContentProvider> paramClass) {
    try {
      PackageManager localPackageManager = paramContext.getPackageManager();
      ComponentName localComponentName = new ComponentName(paramString, paramClass.getName());
      return localPackageManager.getProviderInfo(localComponentName, PackageManager.MATCH_DEFAULT_ONLY);
    } catch (Throwable ignored) {}
    return null;
  }

  /**
   * Sends a null context to DataDispatch with a fixed key; a result that is not a String becomes
   * "".
   */
  public static String queryStringNoContext() {
    String queryResult = "";
    try {
      Object obj = DataDispatch.queryDataWithBundle(null,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof String) {
        queryResult = (String) obj;
      }
    } catch (Exception ignored) {}
    return queryResult;
  }

  /**
   * The first non-empty name is kept for the whole process, and later calls ignore the context
   * passed in.
   */
  public static String getPackageName(Context context) {
    if (!TextUtils.isEmpty(cachedAppName)) {
      return cachedAppName;
    }
    cachedAppName = context.getPackageName();
    return cachedAppName;
  }

  public static String getReceiverProcessName(Context context, String name) {
    try {

      PackageManager pm = context.getPackageManager();
      ComponentName com = new ComponentName(context.getPackageName(), name);
      ActivityInfo info = pm.getReceiverInfo(com, PackageManager.GET_META_DATA);
      return info.processName;
    } catch (Throwable ignored) {}
    return "";
  }

  /**
   * Collects the class names of receivers matching the intent, keeping those without a name out
   * and, when permission is not empty, those whose package lacks it. The list is never null and is
   * empty when the query fails.
   */
  public static List<String> getReceiverNames(Context context, Intent intent, String permission) {
    List<String> receiverNames = new ArrayList<>();
    try {
      List<ResolveInfo> receiverResolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);

      PackageManager pm = context.getPackageManager();
      for (ResolveInfo info : receiverResolveInfos) {
        if (info.activityInfo == null) {
          continue;
        }
        String className = info.activityInfo.name;
        if (!TextUtils.isEmpty(className)) {
          boolean havePerm = (TextUtils.isEmpty(permission)) || (pm.checkPermission(permission,
              info.activityInfo.packageName) == PackageManager.PERMISSION_GRANTED);
          if (havePerm) {
            receiverNames.add(className);
          }
        }

      }

    } catch (Throwable e) {}
    return receiverNames;
  }

  /**
   * Sends a copy of the intent to each matching receiver by explicit component name built with
   * this app's package name; a failed send is logged and the rest are still sent.
   */
  public static void broadcastToAllReceivers(Context context, Intent intent) {
    try {
      List<String> receiverNames = getReceiverNames(context, intent, null);
      if (receiverNames == null || receiverNames.isEmpty()) {
        Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + intent.getAction());
        return;
      }
      for (String className : receiverNames) {
        try {
          // The clone keeps setComponent from changing the caller's intent and the copies from
          // affecting each other.
          Intent intentCopy = (Intent) intent.clone();
          intentCopy.setComponent(new ComponentName(context.getPackageName(), className));
          context.sendBroadcast(intentCopy);

        } catch (Exception e) {
          Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage()
                  + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + intent.getAction());
        }

      }

    } catch (Throwable e) {
      Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
  }

  /**
   * Returns -1 for a null context, when no intent comes back, or when the first extra is neither 2
   * nor 5; otherwise the value of a second int extra, which is itself -1 when absent.
   */
  public static int getServiceStatus(Context context) {
    if (context == null) {
      return -1;
    }
    IntentFilter paramIntentFilter = new IntentFilter(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    Intent intent = null;
    try {
      // The receiver permission is this package name followed by
      // CoreInitializer.receiverPermission.
      intent = ReceiverRegistrar.registerReceiver(context, null, paramIntentFilter,
          context.getPackageName() + CoreInitializer.receiverPermission, null);
    } catch (SecurityException e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    } catch (Exception e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
    if (intent == null) {
      return -1;
    }
    int status = intent.getIntExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), -1);
    if (status != 2 && status != 5) {
      return -1;
    }
    return intent.getIntExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), -1);
  }

  /**
   * Returns the text at the start of the file at a fixed path, decoded with a fixed charset, or ""
   * when the file is empty or cannot be read.
   */
  public static String readProcessNameFromProc() {
    FileInputStream stream = null;
    try {
      String path = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
      stream = new FileInputStream(path);
      byte[] buffer = new byte[256];
      int length = 0;
      // Read up to 256 bytes, stopping at the first zero byte or end of file
      while (true) {
        int read = stream.read();
        // A 0 byte or end of file (-1) ends the text; at most 256 bytes are kept. For the bytes
        // 'a', 'b', 'c', 0 the loop stops with length 3.
        if (read <= 0 || length >= 256) {
          break;
        }
        buffer[length] = (byte) read;
        length++;
      }
      if (length <= 0) {
        return "";
      }
      return new String(buffer, 0, length, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    } catch (Throwable e) {
      return "";
    } finally {
      // The stream is closed on every return path, and a failure while closing is ignored.
      if (stream != null) {
        try {
          stream.close();
        } catch (Throwable ignored) {}
      }
    }
  }

  /**
   * Below API 23 permissions are granted at install time, so the result is true without a check.
   * Any exception makes the result false.
   */
  public static boolean hasPermissionGranted(Context context, String permission) {
    boolean granted = false;
    try {
      if (Build.VERSION.SDK_INT >= 23) {
        if (context.getApplicationInfo().targetSdkVersion < 23) {
          // Apps targeting below 23 are checked through app ops
          String op = AppOpsManager.permissionToOp(permission);
          // A permission without an app op has nothing to check for such apps and counts as
          // granted.
          if (op == null) {
            return true;
          }
          // noteProxyOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts as
          // granted.
          return ((AppOpsManager) context.getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[] {})))
              .noteProxyOpNoThrow(op, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      granted = true;
    } catch (Throwable e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
    return granted;
  }

  @SuppressLint("MissingPermission")
  public static synchronized String queryStringWithParamSync(Context context, String param) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), param);
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), bundle, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Exception ignored) {}
    return "";
  }

  /**
   * False when the permission checked first is not granted, no network is active, or any error
   * happens.
   */
  public static boolean isNetworkConnected(Context context) {
    try {
      if (hasPermissionGranted(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
            .getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Puts param into a Bundle under a fixed key and asks DataDispatch for a String; anything else
   * gives "".
   */
  public static String queryStringWithParam(Context context, String param) {
    try {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), param);
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), bundle, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Exception ignored) {}
    return "";
  }

  /**
   * Reports whether any signing certificate of this app matches a fixed X.500 subject, first by
   * equal principals and then by the subject name containing three parts. The debuggable flag is
   * read only for logging and does not change the result.
   */
  public static boolean isDebugSigned(Context context) {
    boolean matched = false;
    X500Principal debugPrincipal;
    String[] subjectParts;
    Signature[] signatures;
    CertificateFactory factory;
    int length;
    int index;
    try {
      boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
      Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + debuggable);
      debugPrincipal = new X500Principal(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      subjectParts = new String[] {};
      PackageInfo info = getCurrentPackageInfo(context, PackageManager.GET_SIGNATURES);
      // Without signature info the result is false.
      if (info == null) {
        return matched;
      }
      signatures = info.signatures;
      factory = CertificateFactory.getInstance(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      length = signatures.length;
      index = 0;
      matched = false;
    } catch (Throwable e) {
      return matched;
    }
    while (index < length) {
      X509Certificate certificate;
      try {
        Signature signature = signatures[index];
        certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        // A certificate that cannot be parsed ends the loop with the result of the previous
        // certificate.
        matched = certificate.getSubjectX500Principal().equals(debugPrincipal);
      } catch (Throwable e) {
        break;
      }
      try {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + matched);
        // A principal that is equal reaches the break at the end of the loop and returns true.
        if (!matched) {
          String subjectName = null;
          try {
            subjectName = certificate.getSubjectX500Principal().getName();
          } catch (Exception ignored) {}
          Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + subjectName);
          // When the subject name contains all three parts, the result is true; otherwise the loop
          // moves on to the next certificate.
          if (subjectName != null && subjectName.contains(subjectParts[0])
              && subjectName.contains(subjectParts[1]) && subjectName.contains(subjectParts[2])) {
            matched = true;
            break;
          }
          index++;
          continue;
        }
      } catch (Throwable ignored) {}
      break;
    }
    return matched;
  }

  /**
   * Cancels the notification from showNotification by the stored id; before any notification is
   * posted the id is 0 and nothing happens.
   */
  public static void cancelNotification(Context context) {
    try {
      if (notificationId != 0) {
        ((NotificationManager) context.getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[] {})))
            .cancel(notificationId);
      }
    } catch (Throwable e) {
      Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
  }

  /**
   * Installed means getPackageInfoByName found the package with flag 0, so a cached failed lookup
   * for a listed package reports false.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    if (StringUtils.isEmpty(packageName)) {
      return false;
    }
    return getPackageInfoByName(context, packageName, 0) != null;
  }

  /**
   * The suffix is added only to a non-empty value, so "" stays "".
   */
  public static String queryStringWithSuffix(Context context) {
    String value = queryStringValue(context);
    return !TextUtils.isEmpty(value) ? value + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : value;
  }

  /**
   * Throws IllegalArgumentException for a null context or an empty permission; otherwise true only
   * when the manifest requests the permission.
   */
  public static boolean hasPermissionDeclared(Context context, String permission) {
    if (context == null || TextUtils.isEmpty(permission)) {
      throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    }
    try {
      PackageInfo info = loadPackageInfo(context, PackageManager.GET_PERMISSIONS);
      if (info != null) {
        // requestedPermissions is null when the manifest requests none; the loop then throws and
        // the catch returns false.
        String[] requestedPermissions = info.requestedPermissions;
        for (String requested : requestedPermissions) {
          if (permission.equals(requested)) {
            return true;
          }
        }
      }
    } catch (Throwable e) {
      Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
    }
    return false;
  }

  /**
   * Returns "" for a null context or a result that is not a String.
   */
  public static String queryStringValue(Context context) {
    if (context == null) {
      return "";
    }
    try {
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Throwable ignored) {}
    return "";
  }

  /**
   * Synchronized copy of queryStringValue without the null-context check.
   */
  public static synchronized String queryStringValueSync(Context context) {
    try {
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Exception ignored) {}
    return "";
  }

  public static String queryStringValueAlt(Context context) {
    try {
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Exception ignored) {}
    return "";
  }

  /**
   * A result that is not a Boolean, or any exception, gives false.
   */
  public static boolean queryBooleanValue(Context context) {
    try {
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof Boolean) {
        return (Boolean) obj;
      }
    } catch (Exception ignored) {}
    return false;
  }

  public static String queryStringValueExtra(Context context) {
    try {
      Object obj = DataDispatch.queryDataWithBundle(context,
          StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
      if (obj instanceof String) {
        return (String) obj;
      }
    } catch (Exception ignored) {}
    return "";
  }

  /**
   * Reads a string and an int state through two reflective getters on an object taken from a
   * system service. The string is returned only when the state is 0 or 1; in every other case,
   * including a missing service or any exception, the result is "".
   */
  public static String querySystemServiceValue(Context context) {
    int state;
    String value;
    if (context != null) {
      value = null;
      try {
        Object systemService = context.getApplicationContext()
            .getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (systemService != null) {
          Method getter = systemService.getClass()
              .getDeclaredMethod(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
          Object result;
          if (getter != null && (result = getter.invoke(systemService)) != null) {
            value = (String) result.getClass()
                .getDeclaredMethod(StringDecryptor.decrypt(new byte[] {}, new byte[] {})).invoke(result);
            state = (Integer) result.getClass()
                .getDeclaredMethod(StringDecryptor.decrypt(new byte[] {}, new byte[] {})).invoke(result);
          } else {
            value = null;
            state = -1;
          }
        } else {
          Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
          value = null;
          state = -1;
        }
      } catch (Throwable e) {
        Logger2.warnNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e);
        // An exception after value is set still gives state -1, so "" is returned and not the
        // partial value.
        state = -1;
      }
    } else {
      value = null;
      state = -1;
    }
    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + value
            + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + state);
    if (state != 0 && state != 1) {
      return "";
    }
    return value;
  }

  /**
   * Walks a map of activity records read by reflection and returns the activity of the first
   * record whose boolean field is false. Returns null when that record has no activity, belongs to
   * another package, no record matches, or reflection fails.
   */
  public static Activity getTopActivity(Context context) {
    if (context != null) {
      try {
        Class<?> threadClass = Class.forName(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        Object thread = threadClass.getMethod(StringDecryptor.decrypt(new byte[] {}, new byte[] {})).invoke(null);
        Field activitiesField = threadClass.getDeclaredField(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        activitiesField.setAccessible(true);
        Map<?, ?> activities = (Map<?, ?>) activitiesField.get(thread);
        if (activities == null) {
          Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
              StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
          return null;
        }
        // The first matching record in the map's iteration order decides the result; later records
        // are not looked at.
        for (Object record : activities.values()) {
          Class<?> recordClass = record.getClass();
          Field pausedField = recordClass.getDeclaredField(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
          pausedField.setAccessible(true);
          if (!pausedField.getBoolean(record)) {
            Field activityField = recordClass.getDeclaredField(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            activityField.setAccessible(true);
            Activity activity = (Activity) activityField.get(record);
            if (activity == null) {
              Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
              return null;
            }
            // An activity from another package gives null instead of going on to the next record.
            if (!activity.getPackageName().equals(context.getPackageName())) {
              Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity.getPackageName()
                      + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + context.getPackageName());
              return null;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
            return activity;
          }
        }
      } catch (Throwable e) {
        Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
      }
    }
    return null;
  }

  public static String getAppLabel(Context context) {
    // Needs a non-null context; exceptions are not caught here.
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }

  /**
   * Null when the files directory cannot be resolved.
   */
  public static String getFilesDirPath(Context context) {
    try {
      return context.getFilesDir().getAbsolutePath();
    } catch (Throwable e) {
      return null;
    }
  }

  public static boolean canUseStorage() {
    return isExternalStorageMounted();
  }

  /**
   * Null when external storage is not available to the app.
   */
  public static String getStoragePath(Context context) {
    java.io.File dir = context.getExternalFilesDir(null);
    return dir == null ? null : dir.getAbsolutePath();
  }

  public static String getStorageDir(Context context) {
    return getStoragePath(context);
  }

  @SuppressLint({"HardwareIds", "MissingPermission"})
  public static String getImei(Context context, String defaultValue) {
    try {
      android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
          .getSystemService(Context.TELEPHONY_SERVICE);
      String imei = tm == null ? null : tm.getDeviceId();
      return TextUtils.isEmpty(imei) ? defaultValue : imei;
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  @SuppressLint({"HardwareIds", "MissingPermission"})
  public static String getMacAddress(Context context, String defaultValue) {
    try {
      android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context.getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      String mac = wm == null ? null : wm.getConnectionInfo().getMacAddress();
      return TextUtils.isEmpty(mac) ? defaultValue : mac;
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  @SuppressLint({"HardwareIds", "MissingPermission"})
  public static String getSerialNumber(Context context) {
    try {
      return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
    } catch (Throwable e) {
      return Build.UNKNOWN;
    }
  }

  /**
   * Uses the network country code and falls back to the default locale's country when it is empty
   * or cannot be read.
   */
  public static String getCountryCode(Context context) {
    try {
      android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
          .getSystemService(Context.TELEPHONY_SERVICE);
      String iso = tm == null ? null : tm.getNetworkCountryIso();
      return TextUtils.isEmpty(iso) ? java.util.Locale.getDefault().getCountry() : iso;
    } catch (Throwable e) {
      return java.util.Locale.getDefault().getCountry();
    }
  }

  public static String getDeviceProperty() {
    // Manufacturer and model joined by a slash.
    return Build.MANUFACTURER + "/" + Build.MODEL;
  }

  /** Type of the active network ({@link ConnectivityManager} TYPE_*), -1 when there is none. */
  public static int getNetworkType(Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
      return info == null ? -1 : info.getType();
    } catch (Throwable e) {
      return -1;
    }
  }

  /**
   * Returns the package names of installed packages visible to this app; the list is empty when
   * the query fails.
   */
  public static List<String> getPackageList(Context context) {
    List<String> names = new ArrayList<>();
    try {
      for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
        names.add(info.packageName);
      }
    } catch (Throwable e) {
    }
    return names;
  }

  /** Drops the cached package and process facts so that they are read again. */
  public static void refreshState(Context context) {
    // cachedFlags, cachedAppName, cachedProcessName and packageInfoCache are kept, so the next
    // loadPackageInfo query still asks for every flag bit requested before.
    cachedPackageInfo = null;
    cachedCurrentProcess = null;
    flagPackageCache.clear();
  }

  /**
   * Stores the app key from AppInfoUtils in preferences through PrefsHelper.
   */
  public static void saveAppKey(Context context) {
    cn.jiguang.prefs.PrefsHelper.storeItems(context,
        cn.jiguang.prefs.Setting.appKeySetting().setValue(cn.jiguang.appinfo2.AppInfoUtils.getAppKey(context)));
  }
}
