/*
 * Static helpers that take a finished download to an installed app: they read the APK's package
 * info, compare it with the installed version, and pick one of three outcomes: open the installed
 * app, start a ROM install service, or start a system install intent. The entry point startInstall
 * goes to installDownload, and through installFromFile to installApkFile on an IO thread. Results
 * come back as ints: 1 started, 2 handled elsewhere or not possible, 0 failed. Parsed PackageInfo
 * and version codes are cached on DownloadInfo, so later checks skip re-parsing. Settings per
 * download id switch branches on and off, and hooks registered on AppDownloaderHolder can
 * intercept.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.appdownloader.reporting.DialogProvider;
import com.ss.android.socialbase.appdownloader.reporting.DownloadActionHandler;
import com.ss.android.socialbase.appdownloader.reporting.FileUriProvider;
import com.ss.android.socialbase.appdownloader.reporting.InstallCallback;
import com.ss.android.socialbase.appdownloader.reporting.InstallDoneListener;
import com.ss.android.socialbase.appdownloader.reporting.InstallManager;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.SystemUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInstallHelper {

    /**
     * Shared across calls and set on first use by getNotificationChannelId, so the channel is
     * built and registered only while this is still null.
     */
    public static NotificationChannel notificationChannel;

    /**
     * Returns true only when the color resource from ResourceIdConstants equals the first color
     * read from the styled attributes of its style. Below API 21, with a null context or on any
     * thrown error, it returns false.
     */
    public static boolean isColorAccentDefault(Context context) {
        if (Build.VERSION.SDK_INT > 20 && context != null) {
            TypedArray ta = null;
            try {
                int colorAccent_default = context.getResources().getColor(ResourceIdConstants.getColorResId());
                ta = context.obtainStyledAttributes(ResourceIdConstants.getStyleResId(),
                        new int[]{});

                int colorAccent = 0;
                colorAccent = ta.getColor(0, 0);

                if (colorAccent_default == colorAccent) {
                    return true;
                }
            } catch (Throwable e) {
            } finally {
                if (ta != null) {
                    try {
                        ta.recycle();
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest instead of truncating. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * With no DownloadInfo the APK is parsed on each call. Otherwise the parsed result is stored
     * on the DownloadInfo, and later calls reuse it without touching the file.
     */
    public static PackageInfo getApkPackageInfo(DownloadInfo downloadInfo, File file) {
        if (downloadInfo == null) {
            return com.ss.android.socialbase.appdownloader.apk.parse.ApkInfoParser.getPackageInfo(DownloadComponentManager.getAppContext(), file, getPackageFlags());
        }
        PackageInfo packageInfo = downloadInfo.getPackageInfo();
        if (packageInfo == null) {
            packageInfo = com.ss.android.socialbase.appdownloader.apk.parse.ApkInfoParser.getPackageInfo(DownloadComponentManager.getAppContext(), file, getPackageFlags());
            // A null parse result is also stored, so the next call with this DownloadInfo will try
            // parsing again.
            downloadInfo.setPackageInfo(packageInfo);
        }
        return packageInfo;
    }

    public static void finishActivity(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a download task by copying the settings of an existing DownloadInfo into a
     * DownloadTaskBuilder, then queues it through AppDownloaderHolder.
     */
    public static void startDownloadTask(DownloadInfo downloadInfo, boolean isInstall, boolean autoResume) {
        // onlyWifi is forced true when autoResume is set, even if the original download allowed
        // mobile data. fromDownloadInfo(true) marks the task as rebuilt, and needInstall comes
        // from the caller rather than from the stored info.
        final DownloadTaskBuilder downloadTaskBuilder = new DownloadTaskBuilder(DownloadComponentManager.getAppContext(), downloadInfo.getUrl()).title(downloadInfo.getTitle()).name(downloadInfo.getName()).savePath(downloadInfo.getSavePath()).showNotification(downloadInfo.isShowNotification()).autoInstallWithoutNotification(downloadInfo.isAutoInstallWithoutNotification()).onlyWifi((downloadInfo.isOnlyWifi() || autoResume)).extra(downloadInfo.getExtra()).mimeType(downloadInfo.getMimeType()).extraHeaders(downloadInfo.getExtraHeaders()).fromDownloadInfo(true).retryCount(downloadInfo.getRetryCount()).backUpUrlRetryCount(downloadInfo.getBackUpUrlRetryCount()).backUpUrls(downloadInfo.getBackUpUrls()).minProgressTimeMsInterval(downloadInfo.getMinProgressTimeMsInterval()).maxProgressCount(downloadInfo.getMaxProgressCount()).needInstall(isInstall).needHttpsToHttpRetry(downloadInfo.isNeedHttpsToHttpRetry()).packageName(downloadInfo.getPackageName()).md5(downloadInfo.getMd5()).expectFileLength(downloadInfo.getExpectFileLength()).needDefaultHttpServiceBackUp(downloadInfo.isNeedDefaultHttpServiceBackUp()).needReuseFirstConnection(downloadInfo.isNeedReuseFirstConnection()).needIndependentProcess(downloadInfo.isNeedIndependentProcess()).enqueueType(downloadInfo.getEnqueueType()).force(downloadInfo.isForce()).headConnectionAvailable(downloadInfo.isHeadConnectionAvailable()).needRetryDelay(downloadInfo.isNeedRetryDelay()).retryDelayTimeArray(downloadInfo.getRetryDelayTimeArray()).downloadSetting(parseJson(downloadInfo.getDownloadSettingString())).iconUrl(downloadInfo.getIconUrl()).executorGroup(downloadInfo.getExecutorGroup()).autoInstall(downloadInfo.isAutoInstall());
        AppDownloaderHolder.getInstance().addDownloadTask(downloadTaskBuilder);
    }

    /**
     * Returns null for an empty string or any text that fails to parse, so callers such as
     * downloadSetting(...) receive null rather than an exception.
     */
    public static JSONObject parseJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return new JSONObject(str);
            } catch (Throwable e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Builds a short label from a template stored under a nested settings object. If there is no
     * setting or no object, the result is an empty string; if the object exists but the template
     * is empty, the result is whatever optString returned.
     */
    public static String formatTemplateFromSetting(String appName, DownloadSetting downloadSetting) {
        if (downloadSetting != null) {
            JSONObject config = downloadSetting.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (config != null) {
                String str = config.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // When the template starts with a marker, only its first character is dropped by
                // substring(1).
                if (!TextUtils.isEmpty(str) && str.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    str = str.substring(1);
                }
                if (!TextUtils.isEmpty(str)) {
                    // Without the placeholder the app name is appended to the end; with it,
                    // String.format fills it in. A format error leaves the template unchanged.
                    if (!str.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        str += appName;
                    } else {
                        try {
                            str = String.format(str, appName);
                        } catch (Throwable e) {
                        }
                    }
                    // Long results keep their last 255 characters. For example, a 300-character
                    // string drops its first 45.
                    if (str.length() > 255) {
                        str = str.substring(str.length() - 255);
                    }
                }
                return str;
            }
        }

        return "";
    }

    /**
     * Chooses a file name. When onlyUrlForName is true, a non-empty fileName wins; when false, the
     * URL's last path segment wins. A fallback default is used when neither source gives a usable
     * value. An empty URL returns an empty string before any of this.
     */
    public static String getFileNameFromUrl(String str, String fileName, String mimeType, boolean onlyUrlForName) {
        String ret = "";
        if (TextUtils.isEmpty(str)) {
            return ret;
        }

        Uri uri = Uri.parse(str);
        if (onlyUrlForName) {
            if (TextUtils.isEmpty(fileName)) {
                // A last path segment that is empty or contains the given token is rejected, and
                // the decrypted default name is used instead.
                if (TextUtils.isEmpty(uri.getLastPathSegment()) || uri.getLastPathSegment().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    ret = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    ret = uri.getLastPathSegment();
                }
            } else {
                ret = fileName;
            }
        } else {
            // URL segment first here; fileName is tried only when the segment was rejected, then
            // the default.
            if (!TextUtils.isEmpty(uri.getLastPathSegment()) && !uri.getLastPathSegment().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                ret = uri.getLastPathSegment();
            }

            if (TextUtils.isEmpty(ret)) {
                if (TextUtils.isEmpty(fileName)) {
                    ret = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    ret = fileName;
                }
            }
        }

        // For the target MIME type a fixed suffix is appended unless the name already ends with
        // it, so calling this again will not double the suffix.
        if (isTargetMimeType(mimeType) && !ret.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ret = ret + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        return ret;
    }

    /**
     * True when the first key is true or the second key is present and false. The default of true
     * for the second key means a missing key does not count: "{}" gives false. Empty input or
     * invalid JSON also gives false.
     */
    public static boolean checkJsonFlags(String str) {
        boolean ret = false;
        if (TextUtils.isEmpty(str)) {
            return ret;
        } else {
            try {
                JSONObject json = new JSONObject(str);
                ret = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) || !json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ret;
        }
    }

    // creates the notification channel once and returns its id
    @TargetApi(26)
    public static String getNotificationChannelId(@NonNull Context context) {
        // Failures in creating or registering the channel are logged and swallowed; the id string
        // is returned in every case.
        try {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_DEFAULT);
                // A null sound and no badge make this channel silent and keep download
                // notifications off the launcher icon count.
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                ((NotificationManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).createNotificationChannel(notificationChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * True only when the JSON parses and one key holds true. Empty input, invalid JSON or a
     * missing key give false.
     */
    public static boolean isJsonTrue(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a download status to an install-state code. 0 stays 0, 1 becomes 4, -2 becomes 2.
     * Status 11 or any status DownloadStatus counts as downloading becomes 1, a finished status
     * becomes 3, and anything else becomes 0.
     */
    public static int toInstallStatus(int downloadStatus) {
        switch (downloadStatus) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 11:
            default:
                // Status 11 is named twice, as a case label and here, because it reaches the
                // default body. Being listed as a case does not give it its own result.
                if (DownloadStatus.isDownloading(downloadStatus) || downloadStatus == 11) {
                    return 1;
                }

                if (DownloadStatus.isDownloadOver(downloadStatus)) {
                    return 3;
                }
                return 0;
            case -2:
                return 2;
        }
    }

    public static String getDownloadPath() {
        return DownloadUtils.getDownloadPath();
    }

    /**
     * Returns a new two-element list on each call, so callers may change it without affecting
     * other callers.
     */
    public static List<String> getDefaultNames() {
        final List<String> names = new ArrayList<String>(2);
        names.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        names.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return names;
    }

    /**
     * Returns the version code cached on DownloadInfo when it is positive. Otherwise it parses the
     * downloaded file at savePath/name, stores the parsed code back on the info, and returns it. A
     * missing context, info, path or name, a missing file, or a parse error gives 0.
     */
    public static int getAppVersionCode(Context context, DownloadInfo downloadInfo) {
        if (context != null && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            int appVersionCode = downloadInfo.getAppVersionCode();
            if (appVersionCode > 0) {
                return appVersionCode;
            } else {
                try {
                    PackageInfo packageInfo = getPackageInfoFromFile(context, downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
                    if (packageInfo != null) {
                        appVersionCode = packageInfo.versionCode;
                        downloadInfo.setAppVersionCode(appVersionCode);
                        return appVersionCode;
                    }
                } catch (Throwable th) {
                }

                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Parses the downloaded APK and reports whether an installed copy is already at least as new,
     * using checkPackageVersion's rules. A missing context, info, path or name gives false.
     */
    public static boolean installIfPackageValid(Context context, DownloadInfo info) {
        if (context != null && info != null && !TextUtils.isEmpty(info.getSavePath()) && !TextUtils.isEmpty(info.getName())) {
            PackageInfo packageInfo = getPackageInfoFromFile(context, info, info.getSavePath(), info.getName());

            return checkPackageVersion(context, info, packageInfo);
        } else {
            return false;
        }
    }

    /**
     * Shorthand for the check that is allowed to fall back to parsing the file when no version
     * code is cached.
     */
    public static boolean isAppInstalled(Context context, DownloadInfo info) {
        return isAppInstalledCheck(context, info, true);
    }

    /**
     * With no cached version code (0 or less) and isPackageInfo true, the answer comes from
     * parsing the file on disk. In every other case the cached code is compared with the installed
     * app's versionCode.
     */
    public static boolean isAppInstalledCheck(Context context, DownloadInfo downloadInfo, boolean isPackageInfo) {
        if (downloadInfo == null) {
            return false;
        }
        String packageName = downloadInfo.getPackageName();
        int versionCode = downloadInfo.getAppVersionCode();
        if (versionCode <= 0 && isPackageInfo) {
            return DownloadInstallHelper.installIfPackageValid(context, downloadInfo);
        } else {
            PackageInfo thisApp = null;

            try {
                thisApp = context.getPackageManager().getPackageInfo(packageName, DownloadInstallHelper.getPackageFlags());
            } catch (PackageManager.NameNotFoundException e) {
            }

            if (thisApp == null) {
                return false;
            } else {
                // When this per-download setting is 1 the comparison is strict. With a cached
                // version 5 and installed version 5, the result is false under the strict rule and
                // true under the default <= rule.
                boolean valid = DownloadSetting.obtain(downloadInfo.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
                if (valid) {
                    return versionCode < thisApp.versionCode;
                } else {
                    return versionCode <= thisApp.versionCode;
                }
            }
        }
    }

    /**
     * Formats a byte count with one of five units: each threshold in COUNTER is tried in order,
     * and the first one the length reaches chooses its unit and divisor. Lengths below 1 get a
     * fixed prefix with the last unit. isZH is passed on to choose the number pattern.
     */
    public static String formatSize(long length, boolean isZH) {
        int counter = 5;
        long[] COUNTER = {};
        String[] UNIT = new String[counter];
        UNIT[0] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[2] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[3] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[4] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        if (length < 1) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + UNIT[4];
        }

        String format = null;
        for (int i = 0; i < counter; i++) {

            if (length >= COUNTER[i]) {
                format = formatSizeWithUnit(length, COUNTER[i], UNIT[i], isZH);
                break;
            }
        }

        return format;
    }

    /**
     * Divides only when unitValue is above 1, so a divisor of 0 or 1 formats the raw count. One
     * unit gets a different DecimalFormat pattern from the rest, and no space is put before the
     * unit.
     */
    public static String formatSizeUnitSimple(long length, long unitValue, String unit) {
        double d1 = length;
        if (unitValue > 1) {
            d1 /= unitValue;
        }
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(unit)) {
            return new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(d1) + unit;
        }
        return new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(d1) + unit;
    }

    /**
     * Same division as formatSizeUnitSimple. The first pattern is used only when isZH is false and
     * the unit is neither of two named units; every other case uses the second pattern. A space
     * always separates number and unit.
     */
    public static String formatSizeWithUnit(long length, long unitValue, String unit, boolean isZH) {
        double d1 = length;
        if (unitValue > 1) {
            d1 /= unitValue;
        }
        if (!isZH && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(unit) && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(unit)) {
            return new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(d1) + " " + unit;
        }
        return new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(d1) + " " + unit;
    }

    /**
     * Byte sizes always use the isZH=true branch, so they get formatSizeWithUnit's second pattern.
     */
    public static String formatByteSize(long size) {
        return formatSize(size, true);
    }

    /**
     * Same threshold walk as formatSize, but the result comes from formatSizeUnitSimple, which
     * puts no space before the unit and ignores locale.
     */
    public static String formatFileSize(long size) {
        int counter = 5;
        long[] COUNTER = {};
        String[] UNIT = new String[counter];
        UNIT[0] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[1] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[2] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[3] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        UNIT[4] = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        if (size < 1) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + UNIT[4];
        }

        String format = null;
        for (int i = 0; i < counter; i++) {
            long itemUnit = COUNTER[i];
            if (size >= itemUnit) {
                format = formatSizeUnitSimple(size, itemUnit, UNIT[i]);
                break;
            }
        }

        return format;
    }

    /**
     * Empty or null MIME types are rejected first, so equals is never called on null.
     */
    public static boolean isTargetMimeType(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The non-strict variant: the strict rule applies here only when the per-download setting asks
     * for it.
     */
    public static boolean checkPackageVersion(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        return isVersionAcceptable(context, downloadInfo, packageInfo, false);
    }

    /**
     * Compares the parsed APK's version with the installed app of the same package name. It
     * returns false when there is no parsed info or the app is not installed. As a side effect it
     * stores the APK's version code on downloadInfo.
     */
    public static boolean isVersionAcceptable(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo, boolean checkIsAPKInstalled) {
        if (packageInfo == null) {
            return false;
        }

        String packageName = packageInfo.packageName;
        int packageVersionCode = packageInfo.versionCode;
        if (downloadInfo != null) {
            downloadInfo.setAppVersionCode(packageVersionCode);
        }

        PackageInfo thisApp = null;
        try {
            thisApp = context.getPackageManager().getPackageInfo(packageName, getPackageFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (thisApp == null) {
            return false;
        } else {
            int installedAppVersionCode = thisApp.versionCode;
            // checkIsAPKInstalled forces a strict comparison (the installed version must be
            // newer). Otherwise the per-download setting chooses between < and <=.
            if (checkIsAPKInstalled) {
                return packageVersionCode < installedAppVersionCode;
            } else if (downloadInfo != null && DownloadSetting.obtain(downloadInfo.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
                return packageVersionCode < installedAppVersionCode;
            } else {
                return packageVersionCode <= installedAppVersionCode;
            }
        }
    }

    /**
     * A conflict means the APK's real package name differs from the one the download expected; a
     * null expected name counts as a mismatch too. Both hooks hear event 8. Either one can stop
     * the install, and the action handler is asked first.
     */
    public static boolean checkPackageConflict(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        if (packageInfo != null && !packageInfo.packageName.equals(downloadInfo.getPackageName())) {
            DownloadActionHandler actionHandler = AppDownloaderHolder.getInstance().getActionHandler();
            if (actionHandler != null) {
                //package conflict notify
                actionHandler.notifyEvent(downloadInfo.getId(), 8, downloadInfo.getPackageName(), packageInfo.packageName, "");
                if (actionHandler.shouldIntercept()) {
                    return true;
                }
            }
            IDownloadNotificationEventListener eventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
            if (eventListener != null) {
                eventListener.onNotificationEvent(8, downloadInfo, packageInfo.packageName, "");
                DialogProvider dialogProvider = AppDownloaderHolder.getInstance().getDialogProvider();
                // The notification listener path stops the install only if the dialog provider
                // also implements InstallCallback and has interception turned on.
                if (dialogProvider instanceof InstallCallback && ((InstallCallback) dialogProvider).isInterceptEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends one install event carrying a result of 1 for success or 2 otherwise, the error code,
     * and the package name read from the file. A null info sends nothing; a failed put is logged,
     * and the event still goes out with whatever fields were set.
     */
    public static void sendInstallEvent(DownloadInfo downloadInfo, boolean isSucc, int error) {
        if (downloadInfo == null) {
            return;
        }

        final JSONObject clickEvent = new JSONObject();
        try {
            clickEvent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isSucc ? 1 : 2);
            clickEvent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), error);
            clickEvent.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getFilePackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadComponentManager.getEventListener().onEvent(downloadInfo.getId(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickEvent);
    }

    /**
     * Pass-through kept so the background install task and other callers report results the same
     * way.
     */
    public static void notifyInstallEvent(DownloadInfo downloadInfo, boolean isReceiverIsOpenPage, int errorCode) {
        sendInstallEvent(downloadInfo, isReceiverIsOpenPage, errorCode);
    }

    /**
     * Entry point without an install manager. It may cancel the download's notification, then
     * closes any Activity held by UnknownSourceTracker. A per-download setting then chooses
     * between UnknownSourceTracker's install path and installFromFile.
     */
    public static int installDownload(Context context, int downloadId, boolean autoOpen) {
        final int downloadId2 = downloadId;
        final boolean isAutoOpen2 = autoOpen;

        DownloadSetting downloadSetting = DownloadSetting.obtain(downloadId);
        int cancelFlag = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Only the value 1 cancels the notification; a missing key reads as some other value, so
        // the notification stays.
        if (cancelFlag == 1) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadId2);
        }

        // finishActivity ignores a null or already-finishing Activity, so this is a no-op when
        // nothing is tracked.
        finishActivity(UnknownSourceTracker.getInstance().getActivity());

        int result = 0;

        if (DownloadSetting.obtain(downloadId).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            result = UnknownSourceTracker.getInstance().tryInstall(context, downloadId2, isAutoOpen2);
        } else {
            result = installFromFile(context, downloadId2, isAutoOpen2);
        }

        return result;
    }

    /**
     * Same as installDownload; startInstall's completion callback calls it under this name.
     */
    public static int doInstall(Context context, int downloadId, boolean autoOpen) {
        return installDownload(context, downloadId, autoOpen);
    }

    /**
     * Holds the latest result written by setInstallResult or startInstall; startInstall returns
     * it.
     */
    public static int installResult;

    /**
     * Stores status in installResult and returns it unchanged, so it can wrap a call inline.
     */
    public static int setInstallResult(int status) {
        installResult = status;
        return status;
    }

    /**
     * The install itself runs later on an IO thread, so the 1 returned here means only that the
     * task was queued. The real result reaches callers through notifyInstallEvent. It returns 2
     * right away, and reports it, when the info is missing, the MIME type does not match, the path
     * or name is empty, or the file is absent.
     */
    public static int installFromFile(Context context, int downloadId, boolean autoOpen) {
        final int downloadId2 = downloadId;
        final boolean isAutoOpen2 = autoOpen;
        final DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId2);

        if (downloadInfo != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(downloadInfo.getMimeType()) &&
                !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            final File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());

            if (file.exists()) {
                DownloadComponentManager.submitIOTask(new Runnable() {
                    @Override
                    public void run() {
                        int resultResult = installApkFile(context, downloadId2, isAutoOpen2, downloadInfo, file);
                        // The open-installer hook fires only when installApkFile returns 1, that
                        // is, when something was actually started.
                        if (resultResult == 1) {
                            if (AppDownloaderHolder.getInstance().getOpenInstallerListener() != null) {
                                AppDownloaderHolder.getInstance().getOpenInstallerListener().onOpenInstaller(downloadInfo, null);
                            }
                        }

                        notifyInstallEvent(downloadInfo, isAutoOpen2, resultResult);
                    }
                });
                return 1;
            }
        }

        // The failure event is sent before returning 2; with a null downloadInfo, sendInstallEvent
        // returns without sending anything.
        sendInstallEvent(downloadInfo, isAutoOpen2, 2);
        return 2;
    }

    /*
     * return：
     * 1: started, 2: handled elsewhere, 0: failed
     */
    public static int installApkFile(Context context, int downloadId, boolean autoOpen, DownloadInfo downloadInfo, File apkFile) {
        // For files under the device data directory, a shell command built from a fixed prefix and
        // the APK path runs first. Its result is not checked; the process is waited for and then
        // destroyed.
        if (apkFile.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            Process process = null;
            try {
                String command = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + apkFile.getAbsolutePath();
                process = Runtime.getRuntime().exec(command);
                process.waitFor();
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }

        // Single-element array used as an out-parameter: buildInstallIntent sets it to 1 when a
        // hook took over the install. That separates "intercepted" (return 2) from "failed"
        // (return 0) when no intent comes back.
        int[] interceptFlag = new int[1];
        PackageInfo packageInfo = null;

        Throwable getPackageInfoException = null;
        try {
            packageInfo = getApkPackageInfo(downloadInfo, apkFile);
            if (packageInfo != null) {
                downloadInfo.setFilePackageName(packageInfo.packageName);
            }
        } catch (Throwable t) {
            getPackageInfoException = t;
        }
        // Reports parse failure as error 2001, with the cause when there was one, or parse success
        // as 11. This happens only when an install reporter is registered.
        if (AppDownloaderHolder.getInstance().getInstallReporter() != null) {
            if (packageInfo == null) {
                BaseException baseException = new BaseException(2001, getPackageInfoException);
                AppDownloaderHolder.getInstance().getInstallReporter().report(downloadInfo, baseException, baseException.getErrorCode());
            } else {
                AppDownloaderHolder.getInstance().getInstallReporter().report(downloadInfo, null, 11);
            }

        }

        // A package-name conflict that a hook chose to handle stops here with 2, before any
        // install attempt.
        boolean isPackageConflictIntercept = checkPackageConflict(context, downloadInfo, packageInfo);
        if (isPackageConflictIntercept) {
            return 2;
        }

        // When this setting is on, the parsed package name and version code are saved in the
        // temporary cache. isInstalledPackage can then decide from the cache after the APK file is
        // gone.
        if (packageInfo != null && DownloadSetting.obtain(downloadInfo.getId()).optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            downloadInfo.getTempCacheData().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfo.packageName);
            downloadInfo.getTempCacheData().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageInfo.versionCode);
        }

        Intent intentInstall = null;

        // If the same or a newer version is already installed, the app's launch intent replaces
        // the installer. packageInfo is non-null in this branch, since checkPackageVersion returns
        // false for null.
        if (checkPackageVersion(context, downloadInfo, packageInfo)) {
            String packageName = packageInfo.packageName;
            intentInstall = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else if (!autoOpen && startInstallService(context, downloadId, apkFile)) {
            downloadInfo.getTempCacheData().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            return 1;
        } else {
            intentInstall = buildInstallIntent(context, downloadInfo, apkFile, autoOpen, interceptFlag);
        }

        if (intentInstall == null) {
            if (interceptFlag[0] == 1) {
                return 2;
            }
            return 0;
        } else {
            // NEW_TASK is needed because context may not be an Activity, and startActivity from a
            // non-Activity context requires it.
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra is added only for downloads with a link mode above 0, and only when the
            // per-download setting is 1.
            if (downloadInfo.getLinkMode() > 0 && DownloadSetting.obtain(downloadInfo.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
                intentInstall.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            }

            // The unknown-source helper is consulted only when no earlier hook intercepted. If it
            // takes the intent, the result counts as started.
            if (interceptFlag[0] == 0 && UnknownSourceHelper.interceptInstallIntent(context, downloadInfo, intentInstall, autoOpen)) {
                return 1;
            }

            return startInstallIntent(context, intentInstall);
        }
    }

    /**
     * A registered app installer gets the intent first; if it returns false or throws, the intent
     * goes to startActivity. Returns 1 once either one starts it, and 0 if startActivity throws.
     */
    public static int startInstallIntent(Context context, Intent intentInstall) {
        try {
            if (AppDownloaderHolder.getInstance().getAppInstaller() != null && AppDownloaderHolder.getInstance().getAppInstaller().installApp(intentInstall)) {
                return 1;
            }
        } catch (Throwable t) {
        }
        try {
            context.startActivity(intentInstall);
            return 1;
        } catch (Throwable t) {
            return 0;
        }
    }

    public static boolean startInstallService(Context context, int downloadId, File apkFile) {
        //开关控制
        if (DownloadSetting.obtain(downloadId).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1) {
            return false;
        }
        // Runs only on ROMs for which one of the two RomUtils version checks matches, and only if
        // the target service is declared on the device.
        if (!RomUtils.isVersionMatchC() && !RomUtils.isVersionMatchA()) {
            return false;
        }

        boolean serviceExists = SystemUtils.checkServiceExists(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!serviceExists) {
            return false;
        }

        try {
            Intent i = new Intent();
            i.setComponent(new ComponentName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            // The bundle carries the APK path and fixed option values; the service is only
            // started, and its outcome is not observed here.
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 256);
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), apkFile.getPath());
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            i.putExtras(bundle);

            context.startService(i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the system install intent for the APK's content or file URI, then lets hooks claim
     * the install. A URI that cannot be built returns null with interceptFlag left at 0, which
     * installApkFile reads as failure.
     */
    public static Intent buildInstallIntent(Context context, DownloadInfo downloadInfo, @NonNull File apkFile, boolean autoOpen, int[] interceptFlag) {
        IDownloadFileUriProvider downloadFileUriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
        String authority = AppDownloaderHolder.getInstance().getFileProviderAuthority();
        Uri uri = getInstallUri(downloadInfo.getId(), downloadFileUriProvider, context, authority, apkFile);
        if (uri == null) {
            return null;
        } else {
            Intent intentInstall = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // grant read access to the content uri on Android 7.0 and later
            if (Build.VERSION.SDK_INT >= 24) {
                intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // setDataAndType sets the URI and the MIME type in one call; calling setData then
            // setType separately would clear the URI again.
            intentInstall.setDataAndType(uri, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            boolean shouldIgnoreInterrupt = false;
            DownloadActionHandler actionHandler = AppDownloaderHolder.getInstance().getActionHandler();
            if (actionHandler != null) {
                shouldIgnoreInterrupt = actionHandler.interceptInstall(downloadInfo.getId(), autoOpen);
            }

            IDownloadNotificationEventListener eventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
            if (eventListener != null) {
                // When both hooks exist, the notification listener's answer replaces the action
                // handler's answer instead of combining with it.
                shouldIgnoreInterrupt = eventListener.interceptAfterNotificationSuccess(autoOpen);
            }

            // interceptFlag[0] is 1 when a hook claimed the install; the method then returns null.
            // installApkFile maps that null to 2 rather than 0.
            interceptFlag[0] = shouldIgnoreInterrupt ? 1 : 0;

            if (shouldIgnoreInterrupt) {
                return null;
            } else {
                return intentInstall;
            }
        }
    }

    /**
     * A per-download URI provider is used when present; otherwise the global FileUriProvider is
     * used. Each of these failures becomes null. When neither gives a URI, the fallback is
     * FileProvider on API 24 and later with a non-empty authority, or a plain file URI in other
     * cases.
     */
    public static Uri getInstallUri(int downloadId, IDownloadFileUriProvider downloadFileUriProvider, Context context, String authority, File apkFile) {
        Uri uri = null;

        if (downloadFileUriProvider != null) {
            try {
                uri = downloadFileUriProvider.getUriForFile(authority, apkFile.getAbsolutePath());
            } catch (Throwable t) {
                uri = null;
            }
        } else {
            FileUriProvider fileUriProvider = AppDownloaderHolder.getInstance().getFileUriProvider();
            if (fileUriProvider != null) {
                try {
                    uri = fileUriProvider.getUriForFile(downloadId, authority, apkFile.getAbsolutePath());
                } catch (Throwable t) {
                    uri = null;
                }
            }
        }

        // If a per-download provider exists but returns null, the global provider is skipped and
        // this fallback is used directly.
        if (uri == null) {
            try {
                if (Build.VERSION.SDK_INT >= 24 && !TextUtils.isEmpty(authority)) {
                    uri = FileProvider.getUriForFile(context, authority, apkFile);
                } else {
                    uri = Uri.fromFile(apkFile);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return uri;
    }

    /**
     * The do-while(false) works as a breakable block. An empty name gives false. A name equal to
     * the download's expected package gives true without asking the system. Otherwise, when the
     * download has a file name, the check goes to isInstalledPackage.
     */
    public static boolean isPackageInstalled(DownloadInfo downloadInfo, String appPackageName) {
        boolean isPkgExist = false;

        do {
            if (TextUtils.isEmpty(appPackageName)) {
                break;
            }
            if (!TextUtils.isEmpty(downloadInfo.getPackageName()) && appPackageName.equals(downloadInfo.getPackageName())) {
                isPkgExist = true;
                break;
            }
            if (!TextUtils.isEmpty(downloadInfo.getName())) {
                Context context = DownloadComponentManager.getAppContext();
                isPkgExist = isInstalledPackage(context, downloadInfo, appPackageName);
            }
        } while (false);

        return isPkgExist;
    }

    /**
     * Counts the package as installed only when the installed versionCode exactly matches the
     * downloaded one. Older or newer installed copies give false.
     */
    public static boolean isInstalledPackage(Context context, DownloadInfo downloadInfo, String appPackageName) {
        if (context == null) {
            return false;
        }

        boolean isPkgExist = false;

        try {
            PackageInfo fileInfo = null;
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            // When the APK still exists, its package name and version code come from parsing the
            // file, which is cached on the info through getApkPackageInfo.
            if (file.exists()) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadInfo.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.length() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + downloadInfo.getUrl());
                fileInfo = getApkPackageInfo(downloadInfo, file);
                if (fileInfo != null) {
                    if (fileInfo.packageName.equals(appPackageName)) {
                        PackageInfo thisApp = null;
                        try {
                            thisApp = context.getPackageManager().getPackageInfo(appPackageName, DownloadInstallHelper.getPackageFlags());
                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        if (thisApp != null) {
                            if (fileInfo.versionCode == thisApp.versionCode) {
                                isPkgExist = true;
                            }

                        }
                    }
                }
            } else {
                // When the file is gone, the check uses the cached package name and version code
                // instead. That happens only when this setting is on; otherwise the answer stays
                // false.
                boolean isOpenFix = DownloadSetting.obtain(downloadInfo.getId()).optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (isOpenFix) {
                    String installedPkgName = DownloadUtils.getString(downloadInfo.getTempCacheData().get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            , null);
                    int installAppVc = DownloadUtils.getInt(downloadInfo.getTempCacheData().get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            , 0);

                    // A missing cached name or a different package name ends the check with false
                    // before any PackageManager lookup.
                    if (installedPkgName == null || TextUtils.isEmpty(installedPkgName)) {
                        return false;
                    }
                    if (!installedPkgName.equals(appPackageName)) {
                        return false;
                    }

                    PackageInfo thisApp = null;
                    try {
                        thisApp = context.getPackageManager().getPackageInfo(appPackageName, DownloadInstallHelper.getPackageFlags());
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (thisApp != null) {
                        if (installAppVc == thisApp.versionCode) {
                            isPkgExist = true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isPkgExist;
    }

    // hands the install to the configured install manager when there is one
    public static int startInstall(Context context, int downloadId, boolean autoOpen) {
        InstallManager installManager = AppDownloaderHolder.getInstance().getInstallManager();
        if (installManager == null) {
            return installDownload(context, downloadId, autoOpen);
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        installResult = 1;
        installManager.handleInstall(downloadInfo, new InstallDoneListener() {
            @Override
            public void onDone() {
                // Runs the normal install path once the manager is done and stores its result,
                // which a deferred callback can no longer return to the original caller.
                setInstallResult(doInstall(context, downloadId, autoOpen));
            }
        });
        return installResult;
    }


    /**
     * Every PackageManager lookup in this class uses these flags: 16384 when the holder enables
     * the extra flags, else 0.
     */
    public static int getPackageFlags() {
        return AppDownloaderHolder.getInstance().useExtraPackageFlags() ? 16384 : 0;
    }

    /**
     * Returns null for an empty path or name or a missing file. Otherwise it logs the file path
     * and size, then parses with caching through getApkPackageInfo.
     */
    public static PackageInfo getPackageInfoFromFile(Context context, DownloadInfo downloadInfo, String path, String name) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
            File file = new File(path, name);
            if (!file.exists()) {
                return null;
            }
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    , StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getPath() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.length());
            return getApkPackageInfo(downloadInfo, file);
        } else {
            return null;
        }
    }
}
