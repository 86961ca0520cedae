/*
 * Resolves and caches the app's identifying values and checks the app's setup before the rest of
 * the program runs. Two key lookups exist. getAppKey prefers a constant and falls back to a
 * manifest meta-data value cached by loadMetaAppKey. resolveAppKey fills the separate appKey
 * field, which setAppKey also writes and persists. All cached values live in static fields with no
 * locking, so each is computed on first successful use and reused afterwards. checkAppKey and
 * validateEnvironment turn the results into numeric status codes, with 0 meaning success.
 */
package cn.jiguang.appinfo2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.command.DataDispatch;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Locale;

public class AppInfoUtils {
    /**
     * Cache for loadMetaAppKey; it starts empty, and an empty value makes the next call read the
     * manifest again.
     */
    public static String metaAppKey = "";
    /**
     * Stays null until resolveAppKey finds a value or setAppKey assigns one; once non-null,
     * resolveAppKey no longer changes it.
     */
    public static String appKey;
    /**
     * While null, getAppKey may return JConstants.APP_KEY; it is set to false only when that check
     * throws, which sends every later call to the meta-data path.
     */
    public static Boolean appKeyChecked;
    /**
     * Holds the version name (at most 30 bytes) and version code; it stays null until a lookup
     * succeeds.
     */
    public static Pair<String, Long> versionInfo;
    /**
     * Each entry must be granted at runtime for validateEnvironment to pass; validateEnvironment
     * may also append the receiver permission here.
     */
    public static final ArrayList<String> requiredPackages = new ArrayList<>();
    /**
     * Entries are only checked as declared in the manifest, and a missing one produces a warning
     * but does not fail.
     */
    public static final ArrayList<String> optionalPackages = new ArrayList<>();
    /**
     * Entries are checked like the optional list and logged at a different warning level.
     */
    public static final ArrayList<String> recommendedPackages = new ArrayList<>();

    static {
        // Filled once at class load: two required, three recommended and four optional names.
        requiredPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        requiredPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        recommendedPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        recommendedPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        recommendedPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        optionalPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        optionalPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        optionalPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        optionalPackages.add(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    }

    public static long readVersionCode(PackageInfo packageInfo) {
        return packageInfo.versionCode;
    }

    /**
     * From API 28 the long code is read, which also carries the major version bits; older devices
     * only have the int field, which is widened.
     */
    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return packageInfo.getLongVersionCode();
        }
        return readVersionCode(packageInfo);
    }

    /**
     * Uses toString because manifest meta-data can be stored as a number or boolean; for example,
     * an integer 123 comes back as "123". A missing bundle or key gives null.
     */
    public static String getMetaString(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get(key);
        if (obj == null) {
            return null;
        }
        return obj.toString();

    }

    /**
     * A non-empty cache is returned at once. Otherwise the manifest meta-data is read and the
     * result is stored even if it is empty, so a later call can retry. A null context only logs,
     * and any exception leaves the cache as it was.
     */
    public static String loadMetaAppKey(Context context) {
        if (!TextUtils.isEmpty(metaAppKey)) {
            return metaAppKey;
        }
        if (TextUtils.isEmpty(metaAppKey)) {
            try {
                if (context != null) {
                    ApplicationInfo ai2 = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    String key = "";
                    if (ai2 != null && ai2.metaData != null) {
                        key = getMetaString(ai2.metaData,
                                StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                        if (!TextUtils.isEmpty(key)) {
                            // Lowercased with the default locale, so the cached key is always
                            // lower case.
                            key = key.toLowerCase(Locale.getDefault());
                        }
                    }
                    String at2 = "";
                    if (!TextUtils.isEmpty(at2) && !TextUtils.isEmpty(key)) {
                        at2 = at2.toLowerCase(Locale.getDefault());
                        if (!at2.contains(key)) {
                            Logger2.debugPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                                    StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                                            + key
                                            + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                                            + at2);
                            Logger2.errorForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                                    StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                            );
                        } else {
                            metaAppKey = key;
                        }
                    } else {
                        metaAppKey = key;
                    }
                } else {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                    );
                }
            } catch (Throwable ignored) {

            }
        }
        return metaAppKey;
    }

    /**
     * Tries ReportUtils.getPackageVersion first and falls back to manifest meta-data with
     * whitespace removed. A null result or an exception leaves appKey null, and the lookup runs
     * again on the next call.
     */
    public static String resolveAppKey(Context context) {
        if (appKey == null && context != null) {
            try {
                appKey = ReportUtils.getPackageVersion(context);
                if (appKey != null) {
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + appKey);
                } else {
                    ApplicationInfo ai2 = context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai2 != null && ai2.metaData != null) {
                        appKey = getMetaString(ai2.metaData,
                                StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                        if (!TextUtils.isEmpty(appKey)) {
                            appKey = StringUtils.removeWhitespace(appKey);
                        }
                    }
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + appKey);
                }
            } catch (Throwable ignored) {

            }
        }
        return appKey;
    }

    /**
     * Unlike resolveAppKey, this never reads the appKey field; it returns either the constant or
     * the cached meta-data key.
     */
    public static String getAppKey(Context context) {
        try {
            if (appKeyChecked == null && !TextUtils.isEmpty(JConstants.APP_KEY)) {
                return JConstants.APP_KEY;
            }
        } catch (Throwable ignored) {
            appKeyChecked = false;
        }
        loadMetaAppKey(context);
        return metaAppKey;
    }

    /**
     * A failed lookup leaves the cache null and returns null, so the next call tries again. A null
     * versionName throws inside the try and ends up on the logging path.
     */
    public static Pair<String, Long> getVersionInfo(Context context) {
        if (versionInfo == null) {
            try {
                PackageInfo packageInfo = PackageUtils.loadPackageInfo(context, 0);
                if (packageInfo != null) {
                    //内部最长不超过30个字节
                    String packageVersionName = packageInfo.versionName;
                    // The name is encoded, then cut to the first 30 bytes if longer; for example,
                    // a 40-byte name keeps bytes 0 to 29. The cut bytes are decoded with the
                    // platform default charset.
                    byte[] strByte = packageVersionName.getBytes(
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                    if (strByte.length > 30) {
                        packageVersionName = new String(strByte, 0, 30);
                    }
                    long packageVersionCode = getVersionCode(packageInfo);
                    versionInfo = new Pair<>(packageVersionName, packageVersionCode);
                } else {
                    Logger2.debugPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                }
            } catch (Throwable ignored) {
                Logger2.debugPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
        }
        return versionInfo;
    }

    /**
     * Returns 10001 when the key is null or empty, 1008 when its length is not exactly 24 (a
     * 23-character key gives 1008), and 0 otherwise. Each failure also logs and shows a
     * notification.
     */
    public static int checkAppKey(Context context) {
        String apKey = getAppKey(context);
        //如果是空串或者null
        if (TextUtils.isEmpty(apKey)) {
            Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            PackageUtils.showNotification(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), -1);
            return 10001;
        }
        if (apKey.length() != 24) {
            Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                            + apKey
                            + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            PackageUtils.showNotification(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {})
                    + apKey
                    + StringDecryptor.decrypt(new byte[] {}, new byte[] {}), -1);
            return 1008;
        }
        return 0;

    }

    /**
     * Checks run in a fixed order and stop at the first failure. If any component is available,
     * the receiver permission must be declared (otherwise 1001). Next, each required permission
     * must be granted (otherwise 1002). Optional and recommended permissions only log. The query
     * is dispatched only once everything above has passed.
     */
    public static int validateEnvironment(Context context) {
        resolveAppKey(context);
        if (ComponentProbe.getInstance().getCoreAvailable()
                || ComponentProbe.getInstance().getPushAvailable()
                || ComponentProbe.getInstance().getWebAvailable()) {
            // The permission name is the package name followed by a suffix from CoreInitializer.
            String permission = context.getPackageName() + CoreInitializer.receiverPermission;
            if (!PackageUtils.hasPermissionDeclared(context, permission)) {
                Logger2.errorPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + permission);
                return 1001;
            } else {
                // Appended so that the loop below also requires it to be granted, not just
                // declared.
                requiredPackages.add(permission);
            }
        }
        for (String permission : requiredPackages) {
            if (!PackageUtils.hasPermissionGranted(context, permission)) {
                Logger2.errorPlain(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + permission);
                return 1002;
            }
        }
        for (String permission : optionalPackages) {
            if (!PackageUtils.hasPermissionDeclared(context, permission)) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + permission);
            }
        }
        for (String permission : recommendedPackages) {
            if (!PackageUtils.hasPermissionDeclared(context, permission)) {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + permission + StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
        }
        DataDispatch.queryDataWithBundle(context,
                StringDecryptor.decrypt(new byte[] {}, new byte[] {}), null, null);
        return 0;
    }


    /**
     * Sets the field before persisting, so the resolveAppKey call at the end returns the given key
     * without a lookup. With a null key, resolveAppKey performs a fresh lookup instead.
     */
    public static void setAppKey(Context context, String key) {
        AppInfoUtils.appKey = key;
        PrefsHelper.storeItems(context, new Setting[] {(Setting<String>) Setting.appKeySetting().setValue(key)});
        resolveAppKey(context);
    }
}
