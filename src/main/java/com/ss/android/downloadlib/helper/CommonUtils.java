/*
 * Static helpers for an app-download library: they ask the PackageManager about installed packages
 * and APK archives (presence, version codes, signatures, icons), compare dotted version strings,
 * build launch intents, read free and total storage space, and wrap JSON handling that JsonMerger
 * performs. The install check runs isAdModelInstalled or isDownloadModelInstalled into
 * checkInstalledState, which calls isVersionSatisfied, which falls back to compareVersion when
 * version codes cannot decide. Methods that take no Context read the application context and
 * settings from AdGlobals. Most methods catch their exceptions and return a neutral value such as
 * false, null, -1 or a caller-given default.
 */
package com.ss.android.downloadlib.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ss.android.download.api.config.VersionCheckConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.util.JsonMerger;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.AppInstallStatus;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Shared zero-length array, so callers can avoid allocating a new empty array.
     */
    public static Object[] EMPTY_OBJECTS = new Object[0];
    public static Object[] objectPool = new Object[73];
    /**
     * Lower-case hexadecimal digits in value order, so index 11 holds 'b' and index 15 holds 'f'.
     */
    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static String cachedValue = null;

    /**
     * Returns null when the package has no launcher entry. Otherwise it adds a category from
     * StringDecryptor only if the intent lacks it, clears the package field, and adds the
     * reset-task-if-needed and new-task flags. The new-task flag is needed when the intent is
     * started from a context that is not an activity.
     */
    public static Intent getLaunchIntent(Context context, String downloadChannelId) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(downloadChannelId);
        if (intent == null) {
            return null;
        }
        if (!intent.hasCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            intent.addCategory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        intent.setPackage(null);
        int launchFlag = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        intent.addFlags(launchFlag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns false for a null or empty path, otherwise whatever File.exists reports.
     * doesFileExist below behaves the same way.
     */
    public static boolean fileExists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        } else {
            return false;
        }
    }

    /**
     * A null context falls back to the AdGlobals context. Any exception from getPackageInfo,
     * including NameNotFoundException for an absent package, leaves info null and so means not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String target) {
        if (context == null) {
            context = AdGlobals.getContext();
        }
        if (context == null || TextUtils.isEmpty(target)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(target, 0);
        } catch (Exception ignored) {
        }
        boolean installed = info != null;
        return installed;
    }

    public static boolean doesFileExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Goes two levels up from the external files directory and appends the package name. For
     * example, /storage/emulated/0/Android/data/<own package>/files becomes
     * /storage/emulated/0/Android/data/<packageName>. The path is logged before it is returned,
     * and the file is not checked for existence.
     */
    public static File getExternalApkFile(Context context, String packageName) {
        File parentDir = context.getExternalFilesDir(null).getParentFile();
        String parentPath = null;
        if (parentDir != null) {
            parentPath = parentDir.getParent();
        }
        File apkFile = new File(parentPath + File.separator + packageName);
        Logger.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + apkFile.toString());
        return apkFile;
    }

    /**
     * Returns null when the context is null, the name is empty or the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon = null;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                icon = info.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return icon;
    }

    /**
     * True only when the file parses as an APK, its package is installed, and the archive's
     * version code is at most the installed one. For example, archive 120 against installed 125
     * gives true, 126 against 125 gives false, and an absent package gives false. Any exception is
     * printed and yields false.
     */
    public static boolean isApkVersionNotNewer(Context context, String filePath) {
        boolean valid = false;
        try {
            if (context != null && filePath != null && !TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (info == null) {
                        return false;
                    }
                    String packageName = info.packageName;
                    int versionCode = info.versionCode;
                    PackageInfo localInfo = null;
                    try {
                        localInfo = pm.getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (localInfo != null && versionCode <= localInfo.versionCode) {
                        valid = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Reads the installed package's signatures with GET_SIGNATURES. Any Throwable, such as an
     * unknown package, yields null.
     */
    public static Signature[] getInstalledSignatures(Context context, String pkg) {
        Signature[] signatures = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            signatures = null;
        }
        return signatures;
    }

    /**
     * Works like getInstalledSignatures, but reads the signatures from an APK file on disk rather
     * than from an installed package.
     */
    public static Signature[] getApkSignatures(Context context, String filePath) {
        Signature[] signatures = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            signatures = null;
        }
        return signatures;
    }

    /**
     * Delegates to JsonMerger, which decides the value returned for a missing or non-numeric key.
     */
    public static long optLongFromJson(JSONObject json, String key) {
        return JsonMerger.optLong(json, key);
    }

    /**
     * Returns -1 when the context is null, the package name is empty or the package is not
     * installed, so -1 doubles as a "not installed" marker.
     */
    public static int getInstalledVersionCode(Context context, String pkg) {
        int ret = -1;
        if (context != null && !TextUtils.isEmpty(pkg)) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(pkg, 0);
                if (info != null) {
                    ret = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return ret;
    }

    public static JSONObject mergeJson(JSONObject target, JSONObject other) {
        return JsonMerger.merge(target, other);
    }

    /**
     * Reports whether a downloaded APK for an installed package is newer than that installation.
     * It does file and package-manager I/O, so it belongs off the main thread.
     */
    @WorkerThread
    public static boolean isInstallPackageOutdated(String downloadChannelId) {
        Context context = AdGlobals.getContext();
        if (TextUtils.isEmpty(downloadChannelId)) {
            return false;
        }
        // isPackageInstalled returns false for a null context, so the context used below is
        // non-null.
        boolean installed = isPackageInstalled(context, downloadChannelId);
        if (!installed) {
            return false;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        int isOpen = AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // When the setting read here is 0 on Android 10 or later and the app runs under scoped
        // storage (target 29 without legacy storage, or any target above 29), the method answers
        // true without looking at any file.
        if (isOpen == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean shouldCheckExternal = false;
            if (targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                shouldCheckExternal = true;
            } else if (targetSdkVersion > Build.VERSION_CODES.Q) {
                shouldCheckExternal = true;
            }
            if (shouldCheckExternal) {
                return true;
            }
        }
        try {
            File apkFile = null;
            // Picks where the APK is expected. On Android 10 or later, with target SDK 29 or above
            // and a setting equal to 1, it uses the path from getExternalApkFile. Otherwise it
            // uses the external storage root joined with a StringDecryptor prefix followed by the
            // package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q &&
                    AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
                apkFile = getExternalApkFile(context, downloadChannelId);
            } else {
                File dir = Environment.getExternalStorageDirectory();
                String path = dir.getPath();
                File downloadDir = new File(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadChannelId);
                apkFile = downloadDir;
            }
            if (!apkFile.exists()) {
                return false;
            }
            // True only when the file time is later than the package's last update. For example,
            // lastUpdateTime 1000 against file time 2000 gives true, and equal times give false.
            long apkFileTime = FileTimeUtils.getFileTime(apkFile);
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(downloadChannelId, 0);
            if (packageInfo != null) {
                return packageInfo.lastUpdateTime < apkFileTime;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * JsonMerger builds the result; the annotation promises callers a non-null object.
     */
    @NonNull
    public static JSONObject toNonNullJson(JSONObject json) {
        return JsonMerger.toNonNull(json);
    }

    @NonNull
    public static JSONObject mergeJsonObjects(JSONObject... jsons) {
        return JsonMerger.mergeAll(jsons);
    }

    /**
     * Any exception from the query is swallowed and gives false. hasActivityForIntent below makes
     * the same query but lets exceptions propagate.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        boolean resolvable = false;
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> lists =
                    pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (lists != null && !lists.isEmpty()) {
                resolvable = true;
            }
        } catch (Exception ignored) {
        }

        return resolvable;
    }

    /**
     * Uses the record's package name, version code and version name. Whether an old-version status
     * counts as installed is decided by AppInstallStatus.isInstalled.
     */
    public static boolean isAdModelInstalled(AdDownloadRecord model) {
        if (model == null) {
            return false;
        }
        AppInstallStatus state = checkInstalledState(model.getPackageName(), model.getVersionCode(), model.getVersionName());
        return state.isInstalled();
    }

    /**
     * A null intent gives false. A null context falls back to AdGlobals, and exceptions from the
     * query are not caught.
     */
    public static boolean hasActivityForIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        Context ctx = context != null ? context : AdGlobals.getContext();
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        final boolean hasActivity = (infoList != null && infoList.size() > 0);
        return hasActivity;
    }

    /**
     * Looks up the download by the record's id and parses the saved file through
     * DownloadInstallHelper. It returns null when there is no record, no download entry, or the
     * parse throws.
     */
    public static PackageInfo getDownloadedPackageInfo(AdDownloadRecord model) {
        if (model == null) {
            return null;
        }
        Context context = AdGlobals.getContext();
        Downloader downloader = Downloader.getInstance(context);

        DownloadInfo downloadInfo = downloader.getDownloadInfo(model.getDownloadId());
        if (downloadInfo == null) {
            return null;
        }

        PackageInfo packageInfo;
        try {
            packageInfo = DownloadInstallHelper.getPackageInfoFromFile(AdGlobals.getContext(),
                    downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
        } catch (Throwable th) {
            packageInfo = null;
        }

        return packageInfo;
    }

    /**
     * getPackageArchiveInfo leaves the source paths of an archive unset. Pointing sourceDir and
     * publicSourceDir at the file lets loadIcon read the icon from inside the APK rather than from
     * an installed copy.
     */
    public static Drawable getApkIcon(Context context, String filePath) {

        PackageManager pm;
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }

        Drawable icon = null;
        pm = context.getPackageManager();

        PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, 0);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            try {
                icon = appInfo.loadIcon(pm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return icon;
    }

    /**
     * Does nothing unless the AdGlobals permission checker grants the permission named by
     * StringDecryptor. It then scans at most 20 running tasks and moves the first one whose top
     * activity belongs to this app to the front, keeping the home stack behind it. All exceptions
     * are printed and swallowed.
     */
    @SuppressLint("MissingPermission")
    public static void bringAppToFront() {
        try {
            String permission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            boolean granted = AdGlobals.getPermissionChecker().hasPermission(AdGlobals.getContext(), permission);
            if (!granted) {
                return;
            }
            ActivityManager activityManager = (ActivityManager) AdGlobals.getContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskList) {
                Context context = AdGlobals.getContext();

                if (context.getPackageName().equals(runningTaskInfo.topActivity.getPackageName())) {
                    activityManager.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every value is converted with optString, so numbers, booleans and nested objects become
     * their string forms. A null object gives an empty map, and an exception part way through
     * keeps the entries copied so far.
     */
    @NonNull
    public static HashMap<String, String> jsonToMap(JSONObject json) {
        HashMap<String, String> ret = new HashMap<>();
        if (json != null) {
            try {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = json.optString(key);
                    ret.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Returns a fresh status that stays at its default when the name is empty or the package is
     * not installed, since NameNotFoundException is caught below. An installed package records its
     * version code and is marked installed. It is downgraded to the old-version status only when a
     * version-check config exists, is enabled, and isVersionSatisfied rejects the local version.
     */
    public static AppInstallStatus checkInstalledState(String packageName, int versionCode, String packageVersion) {
        AppInstallStatus state = new AppInstallStatus();
        if (TextUtils.isEmpty(packageName)) {
            return state;
        }
        try {
            Context context = AdGlobals.getContext();
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (pkgInfo != null) {
                state.setVersionCode(pkgInfo.versionCode);
                state.setStatus(AppInstallStatus.STATUS_INSTALLED);
                VersionCheckConfig config = AdGlobals.getVersionCheckConfig();
                if (config != null && config.isEnabled()) {
                    int localVersionCode = pkgInfo.versionCode;
                    String localVersionName = pkgInfo.versionName;
                    boolean isNewest = isVersionSatisfied(localVersionCode, versionCode, localVersionName, packageVersion);
                    if (!isNewest) {
                        state.setStatus(AppInstallStatus.STATUS_OLD_VERSION);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Same path as isAdModelInstalled, but fed from a DownloadModel.
     */
    public static boolean isDownloadModelInstalled(DownloadModel model) {
        if (model == null) {
            return false;
        }
        String packageName = model.getPackageName();
        int versionCode = model.getVersionCode();
        String packageVersion = model.getVersionName();
        AppInstallStatus state = checkInstalledState(packageName, versionCode, packageVersion);
        return state.isInstalled();
    }

    /**
     * True only when the archive's package name equals the given name and its version code exactly
     * equals the installed one. For example, archive 42 against installed 42 gives true, and 43
     * against installed 42 gives false. An absent package or any exception gives false.
     */
    public static boolean isApkMatchingPackage(Context context, String filePath, String packageName) {
        boolean isMatch = false;
        try {
            if (context != null && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(packageName)) {
                File file = new File(filePath);
                if (file.exists()) {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (info == null) {
                        return false;
                    }
                    String newPackageName = info.packageName;
                    if (!newPackageName.equals(packageName)) {
                        return false;
                    }
                    int newVersionCode = info.versionCode;
                    PackageInfo localInfo = null;
                    try {
                        localInfo = pm.getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (localInfo != null && newVersionCode == localInfo.versionCode) {
                        isMatch = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMatch;
    }

    /**
     * The same reference, including both null, counts as equal, and exactly one null array does
     * not. Elements are compared by position, so [A, B] against [B, A] is unequal, and a null
     * element matches only a null element.
     */
    public static boolean areSignaturesEqual(Signature[] sig1, Signature[] sig2) {
        if (sig1 == sig2) {
            return true;
        }
        if (sig1 == null || sig2 == null) {
            return false;
        }
        if (sig1.length != sig2.length) {
            return false;
        }
        for (int i = 0; i < sig1.length; i++) {
            if ((sig1[i] == null && sig2[i] != null)
                    || (sig1[i] != null && !sig1[i].equals(sig2[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * For example, 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, and the cast yields 28 px.
     */
    public static int dp2px(Context context, float dp) {
        // 获取手机屏幕像素密度
        float scale = context.getResources().getDisplayMetrics().density;
        // 四舍五入
        return (int) (dp * scale + 0.5f);
    }

    /**
     * A length of 0 returns an empty string even for null input. Null or empty input is otherwise
     * returned unchanged. A negative length with a non-empty string reaches substring, which
     * throws StringIndexOutOfBoundsException.
     */
    public static String truncateString(String str, int length) {
        if (length == 0) {
            return "";
        }

        if (TextUtils.isEmpty(str) || str.length() <= length) {
            return str;
        } else {
            return str.substring(0, length);
        }
    }

    /**
     * Returns 1 when the installed version is higher, -1 when lower and 0 when equal. It returns
     * -2 when either side is empty or a segment fails Integer.parseInt, so callers must treat -2
     * apart from -1.
     */
    public static int compareVersion(String installedVersion, String targetVersion) {
        try {
            if (TextUtils.isEmpty(installedVersion) || TextUtils.isEmpty(targetVersion)) {
                return -2;
            }

            if (installedVersion.equals(targetVersion)) {
                return 0;
            }
            // Each side is split with its own separator from StringDecryptor. String.split treats
            // the separator as a regular expression.
            byte[] bytes = new byte[]{-69, -23};
            String str = StringDecryptor.decrypt(bytes, new byte[]{});
            String[] localSplit = installedVersion.split(str);
            String serverStr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String[] serverSplit = targetVersion.split(serverStr);
            int minLength = Math.min(localSplit.length, serverSplit.length);
            int position = 0;
            int diff = 0;
            // Compares numeric segments left to right and stops at the first difference. For
            // example, segments [1, 3] against [1, 2, 9] stop at the second segment with diff 1
            // and return 1.
            while (position < minLength) {
                diff = Integer.parseInt(localSplit[position]) - Integer.parseInt(serverSplit[position]);
                if (diff != 0) {
                    break;
                }
                position++;
            }

            if (diff != 0) {
                return diff > 0 ? 1 : -1;
            } else {
                // Reached only when the common segments match, so position equals minLength here.
                // Extra segments decide only if one of them is positive, so [1, 2, 0] against [1,
                // 2] returns 0, while [1, 2] against [1, 2, 5] returns -1.
                for (int i = position; i < localSplit.length; i++) {
                    if (Integer.parseInt(localSplit[i]) > 0) {
                        return 1;
                    }
                }
                while (position < serverSplit.length) {
                    if (Integer.parseInt(serverSplit[position]) > 0) {
                        return -1;
                    }
                    position++;
                }
                return 0;
            }
        } catch (Exception ignored) {
        }
        return -2;
    }

    public static String concatStrings(String... strings) {
        return JsonMerger.concat(strings);
    }

    /**
     * Version codes decide only when the required code is positive. For example, local 300 against
     * required 250 returns true at once.
     */
    public static boolean isVersionSatisfied(int localVersionCode, int serverVersionCode,
                                             String localVersionName, String serverVersionName) {
        // no required version given: treat as satisfied
        if (serverVersionCode == 0 && TextUtils.isEmpty(serverVersionName)) {
            return true;
        }

        boolean isVersionCodeSatisfied = serverVersionCode > 0 && localVersionCode >= serverVersionCode;
        if (isVersionCodeSatisfied) {
            return true;
        } else {
            // When the code check fails, version names decide. A result of -2 from compareVersion,
            // for empty or unparseable names, counts as not satisfied.
            int result = compareVersion(localVersionName, serverVersionName);
            return result >= 0;
        }
    }

    /**
     * Never returns null: a null array or an array of only null values throws
     * IllegalArgumentException instead.
     */
    @NonNull
    public static <T> T firstNonNull(T... candidates) {
        if (candidates == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        for (T candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /** The first of the strings that is not empty, else null. */
    public static String firstNonEmpty(String... candidates) {
        // A null array makes this loop throw NullPointerException, whereas firstNonNull checks the
        // array first.
        for (String candidate : candidates) {
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Measures free space on the external storage root and returns the caller's default when the
     * lookup throws.
     */
    public static long getAvailableSpace(long defaultValue) {
        try {
            File externalStorage = Environment.getExternalStorageDirectory();
            return getAvailableSpaceOrDefault(externalStorage, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Delegates to DownloadUtils. A null directory or an exception from the measurement returns
     * the default unchanged.
     */
    public static long getAvailableSpaceOrDefault(File directory, long defaultValue) {
        if (directory == null) {
            return defaultValue;
        } else {
            try {
                return DownloadUtils.getAvailableSpaceBytes(directory.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * Returns -1 for a null directory, for any Throwable such as an invalid path, and below API
     * 18, where StatFs has no getTotalBytes.
     */
    public static long getTotalSpace(File directory) {
        if (directory == null) {
            return -1;
        } else {
            try {
                StatFs statFs = new StatFs(directory.getAbsolutePath());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    return statFs.getTotalBytes();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    /** Now, shifted by the offset, in milliseconds. */
    public static long currentMillis(long offset) {
        // A negative offset shifts the result into the past.
        return System.currentTimeMillis() + offset;
    }

    /** The model downloads over HTTP (not a market link). */
    public static boolean isDownloadableModel(DownloadModel model) {
        return model != null && model.getDownloadUrl() != null && model.getDownloadUrl().startsWith("http");
    }

    public static boolean isMainThread() {
        // A thread with no looper gets null from myLooper, so it never counts as the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null object or an empty key is ignored. putOpt skips a null value, and a JSONException,
     * for example from a non-finite number, is printed rather than thrown.
     */
    public static void putJsonSafely(JSONObject json, String key, Object value) {
        if (json != null && !TextUtils.isEmpty(key)) {
            try {
                json.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
