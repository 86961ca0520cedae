/*
 * Builds the JSON payloads for download statistics by copying fields from a DownloadInfo, the
 * matching AdDownloadRecord held by DownloadCacheManager, device and ROM state, and package
 * versions named in settings into a JSONObject the caller supplies. fillStartStats and
 * fillFinishStats both call fillBaseInfo first and then add their own fields, and fillStartStats
 * also calls fillExtraInfo. fillFinishStats does more than fill JSON: it raises the record's
 * attempt count and saves the record through DownloadPersistence before writing that count. Every
 * key comes from StringDecryptor.decrypt. Most methods catch and print failures, so an error
 * partway through leaves the object partly filled instead of throwing.
 */
package com.ss.android.downloadlib.helper;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdEventModel;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.socialbase.appdownloader.apk.RomInfo;
import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.appdownloader.AppPackageUtils;
import com.ss.android.socialbase.appdownloader.AppPackageUtils.AppInfo;
import com.ss.android.socialbase.appdownloader.notification.UnknownSourceDialog;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsJsonBuilder {

    /**
     * Base fields are written even when no ad record matches the download, because the early
     * return after the lookup skips only the source flag and the extra info.
     */
    public static void fillStartStats(DownloadInfo downloadInfo, JSONObject jsonObject){
        try {
            fillBaseInfo(downloadInfo, jsonObject);
            AdDownloadRecord downloadModel = DownloadCacheManager.getInstance()
                    .findAdModel(downloadInfo);
            if (downloadModel == null){
                return;
            }
            // The source flag is 1 when the record came from cache and 2 otherwise, the same
            // 1-or-2 form used by most yes/no fields in this class.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{
                    29,  -88,  43,  -82,  4,  -65,  21,  -81,  17,  -124,  16,  -76,  3,  -75,  24,  -76,  21,  -65
            }, new byte[]{}), !downloadModel.isFromCache() ? 2 : 1);
            fillExtraInfo(downloadModel, jsonObject);
        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Writes nothing when the object is null or no ad record matches, so in that case the base
     * info is skipped too, unlike in fillStartStats. The lookup runs before the try, so an
     * exception from findAdModel reaches the caller.
     */
    public static void fillFinishStats(DownloadInfo downloadInfo, JSONObject jsonObject){
        if (jsonObject == null) {
            return;
        }
        AdDownloadRecord downloadCache = DownloadCacheManager.getInstance().findAdModel(downloadInfo);
        if (downloadCache == null){
            return;
        }
        try {
            fillBaseInfo(downloadInfo, jsonObject);
            // This is the time elapsed since the record's download timestamp, in
            // System.currentTimeMillis units: a timestamp of 1000 and a current time of 6000 give
            // 5000.
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis() - downloadCache.getDownloadTimestamp());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadCache.getExtraTimestamp());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getCurBytes());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getTotalBytes());
            // Each call counts as one more attempt. The count is raised and saved before it is
            // written, so the reported value includes this call, and calling twice for one
            // download counts it twice.
            downloadCache.incrementAttemptCount();
            DownloadPersistence.getInstance().saveAdModel(downloadCache);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadCache.getAttemptCount());
            // Progress stays 0 unless curBytes is non-negative and totalBytes is positive, which
            // keeps an unknown or zero total out of the division. For example, 250 of 1000 bytes
            // gives 0.25.
            double progress = 0;
            long totalBytes = downloadInfo.getTotalBytes();
            long curBytes = downloadInfo.getCurBytes();
            if (curBytes >= 0 && totalBytes > 0){
                progress = curBytes / (double) totalBytes;
            }
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), progress);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getStatus());
            long curTime = System.currentTimeMillis();
            long startTime = downloadCache.getStartTime();
            // A duration is written only when its start time was recorded as positive, so an unset
            // start leaves the key out instead of reporting the current time minus zero.
            if (startTime > 0){
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        curTime - startTime);
            }
            long effectiveStartTime = downloadCache.getEffectiveStartTime();
            if (effectiveStartTime > 0){
                jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        curTime - effectiveStartTime);
            }
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadCache.getDownloadStatus());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadCache.getBackUrl());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadCache.getOpenCount());
            // The notification flag is 1 when notifications are enabled and 2 otherwise.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    UnknownSourceDialog.isNotificationEnabled() ? 1 : 2);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getFirstSpeedTime());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getAllConnectTime());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getDownloadPrepareTime());
            // The combined time adds download, connect and prepare times: 800 + 150 + 50 gives
            // 1000.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadInfo.getDownloadTime() + downloadInfo.getAllConnectTime()
                            + downloadInfo.getDownloadPrepareTime());
        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Download fields are written only for a non-null DownloadInfo, but the three flags at the end
     * are written either way. putOpt does nothing for a null value, so a missing title, path or
     * name leaves its key out. The ad record here is looked up by download id, not by the
     * DownloadInfo as elsewhere in this class.
     */
    public static void fillBaseInfo(DownloadInfo downloadInfo, JSONObject jsonObject){
        try {
            if (downloadInfo != null){
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getTotalBytes());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getCurBytes());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getChunkCount());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getTitle());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getNetworkQuality());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getSavePath());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getName());
                jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        downloadInfo.getStatus());
                // Both timestamps are added only when a record exists for this id; otherwise their
                // keys stay unset.
                AdDownloadRecord downloadCache = DownloadCacheManager.getInstance()
                        .getAdModelByDownloadId(downloadInfo.getId());
                if (downloadCache != null){
                    jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            downloadCache.getDownloadTimestamp());
                    jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            downloadCache.getExtraTimestamp());
                }
            }
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    UnknownSourceDialog.isNotificationEnabled() ? 1 : 2);
            // Both network flags read AdGlobals' context: 1 when connected or on Wi-Fi, 2
            // otherwise.
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadUtils.isNetworkConnected(AdGlobals.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadUtils.isWifi(AdGlobals.getContext()) ? 1 : 2);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null object or a null record.
     */
    public static void fillExtraInfo(AdDownloadRecord downloadModel, JSONObject jsonObject){
        if (jsonObject == null) {
            return;
        }
        if (downloadModel == null){
            return;
        }
        try {
            // Unlike most flags in this class, the patch flag uses 1 and 0, not 1 and 2.
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadModel.shouldPatchApply() ? 1 : 0);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    downloadModel.getMimeType());
        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Reads a list of package names from this download's settings. For each name that
     * AppPackageUtils resolves, it writes the version code and version name joined into one
     * string, keyed by the package name after a replaceAll rewrite. Names that do not resolve are
     * skipped. DownloadSetting.obtain runs outside any try.
     */
    public static void fillSettingsInfo(JSONObject jsonObject, int downloadId){
        if (jsonObject == null) {
            return;
        }
        DownloadSetting downloadSetting = DownloadSetting.obtain(downloadId);
        String settingKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        JSONArray jsonArray = downloadSetting.optJSONArray(settingKey);
        if (jsonArray != null) {
            // One try covers the whole loop, so a failure on one entry stops the loop but keeps
            // the entries already written. The install flag below has its own try and is still
            // written.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String packageName = jsonArray.getString(i);
                    AppInfo rule = AppPackageUtils.getAppInfo(packageName);
                    if (rule != null) {
                        // replaceAll treats its first argument as a regular expression, so the
                        // rewrite of the package name is a regex match, not a literal one.
                        jsonObject.put(packageName.replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                rule.getVersionCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + rule.getVersionName());
                    }
                }
            } catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
        try {
            // Install permission is checked with DownloadComponentManager's context: 1 means
            // allowed, 2 not. Errors here are swallowed without printing, and the key is left out.
            boolean isEnable = RomInfo.isInstallAllowed(DownloadComponentManager.getAppContext());
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isEnable ? 1 : 2);
        } catch (Throwable throwable){
        }
    }

    /**
     * Writes the result of CommonUtils.concatStrings through putJsonSafely and returns the same
     * object it was given, so calls can be chained.
     */
    public static JSONObject fillExtraTag(@NonNull JSONObject jsonObject, AdEventModel adDownloadInfo) {
        String value = CommonUtils.concatStrings(new String[]{});
        CommonUtils.putJsonSafely(jsonObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        return jsonObject;
    }

    /**
     * Writes the ROM display version, type, version and manufacturer, plus 1-or-2 flags for
     * install permission, MIUI ROM and root. putOpt skips any null ROM string. One try covers all
     * the fields, so an exception stops at that field and keeps the earlier ones.
     */
    public static void fillDeviceInfo(@NonNull JSONObject jsonObject) {
        try {
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{
                            95,  22,  69,  26,  88,  25,  78,  40,  86,  7,  94,  40,  65,  18,  69,  4,  94,  24,  89
                    }, new byte[]{}),
                    RomUtils.getDisplayVersion());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), RomUtils.getRomType());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    RomUtils.getRomVersion());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    RomInfo.isInstallAllowed(AdGlobals.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    RomInfo.isMiuiRom() ? 1 : 2);
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), RomUtils.getManufacturer());
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    RomInfo.isInstallAllowed(AdGlobals.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    RomInfo.isRootDevice() ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ROM version string is used twice: once rewritten with a regex replaceAll to form the
     * key, and once as-is for CommonUtils.getInstalledVersionCode to produce the value. Nothing is
     * caught here, so exceptions reach the caller.
     */
    public static JSONObject fillStatusInfo(@NonNull JSONObject jsonObject,
                                    AdEventModel adDownloadInfo) {
        CommonUtils.putJsonSafely(jsonObject,
                RomUtils.getRomVersion().replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                CommonUtils.getInstalledVersionCode(AdGlobals.getContext(),
                        RomUtils.getRomVersion()));
        return jsonObject;
    }

}
