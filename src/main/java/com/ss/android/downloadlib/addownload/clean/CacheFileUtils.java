/*
 * Frees disk space taken by downloads. One pass deletes stale files of every known download and
 * clears their download data. Another deletes completed files of one MIME type that are stale or
 * for which isApkVersionNotNewer returns true. A helper deletes the external cache tree. Age is
 * measured from the file's last-modified time against a per-download retention setting given in
 * hours, with a seven-day fallback when the setting is missing or non-positive. Expiry-based
 * deletions go through overwriteAndDelete.
 */
package com.ss.android.downloadlib.addownload.clean;

import android.content.Context;

import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 下载缓存文件清理工具
 */
public class CacheFileUtils {

    /**
     * 删除超过保留时间的下载临时文件，并清除对应下载数据
     */
    public static void cleanExpiredDownloads() {
        List<DownloadInfo> infoList = AppDownloaderHolder.getInstance().getAllDownloadInfos(AdGlobals.getContext());
        if (infoList == null || infoList.size() <= 0) {
            return;
        }

        DownloadInfo info;
        File file;
        for (int i = 0; i < infoList.size(); i++) {
            info = infoList.get(i);
            file = new File(info.getSavePath(), info.getName());
            long fileLastModified = file.lastModified();
            // The setting is in hours and is converted to milliseconds; 0 or a negative value
            // falls back to 604800000 ms, which is seven days. For example, a value of 24 gives
            // 86400000 ms, so a file last modified 25 hours ago is removed.
            long expire = DownloadSetting.obtain(info.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            if (expire <= 0) {
                expire = 604800000L;
            } else {
                expire = expire * 3600000L;
            }
            if (file.isFile() && file.exists()) {
                if (System.currentTimeMillis() - fileLastModified >= expire) {
                    overwriteAndDelete(file);
                    // Download data is cleared only for expired entries. Entries whose file is
                    // missing or is not a regular file keep both their file state and their data.
                    Downloader.getInstance(AdGlobals.getContext()).clearDownloadData(info.getId());
                }
            }
        }
    }

    /**
     * 清理超过保留时间或满足条件的下载完成文件
     */
    public static void cleanStaleSuccessFiles() {
        // Unlike cleanExpiredDownloads, only successful downloads of one MIME type are examined,
        // and their download data is left in place; only the file is removed.
        List<DownloadInfo> downloadInfos = Downloader.getInstance(AdGlobals.getContext()).getSuccessedDownloadInfosWithMimeType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (downloadInfos == null || downloadInfos.isEmpty()) {
            return;
        }
        for (int i = 0; i < downloadInfos.size(); i++) {
            DownloadInfo downloadInfo = downloadInfos.get(i);
            if (downloadInfo == null) {
                continue;
            }
            String filePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
            File file = new File(filePath);
            if (!file.exists()) {
                continue;
            }
            long expire = System.currentTimeMillis() - file.lastModified();
            // The hours are multiplied before the non-positive check, so 0 or a negative value
            // still falls back to seven days. A file for which isApkVersionNotNewer returns true
            // is removed whatever its age.
            long preserveTime = DownloadSetting.obtain(downloadInfo.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) * 3600000L;
            if (preserveTime <= 0) {
                preserveTime = 604800000L;
            }
            boolean result = expire >= preserveTime || CommonUtils.isApkVersionNotNewer(AdGlobals.getContext(),filePath);
            if (result) {
                overwriteAndDelete(file);
            }
        }
    }

    /**
     * 清理外置缓存
     */
    public static void clearExternalCache(Context context) {
        if (context == null) {
            return;
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            return;
        }
        // Errors during deletion are caught and printed, so a partly deleted cache is left as it
        // is and the caller does not fail.
        try {
            deleteRecursively(externalCacheDir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 覆盖文件内容后删除文件
     */
    public static void overwriteAndDelete(File file) {
        // Opening the stream truncates the file before the write. The file is deleted even if
        // opening or writing fails, and the result of delete is ignored.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        file.delete();
    }

    /**
     * 递归删除文件夹下所有文件及内容
     */
    public static void deleteRecursively(String path) {
        // Works depth-first. A plain file is deleted directly. A directory has each child deleted
        // or recursed into, and the directory itself is deleted last, once it may be empty. A
        // missing path, or a directory whose list returns null, ends the call without deleting
        // anything.
        File f = new File(path);
        if (!f.exists())
            return;
        if (f.isFile()) {
            f.delete();
            return;
        }
        String[] subFile = f.list();
        if (subFile == null) {
            return;
        }
        for (String subFileName : subFile) {
            if (subFileName == null) {
                continue;
            }
            String subFilePath;
            // Avoids a doubled separator when the given path already ends with one, as can happen
            // on the top-level call.
            if (path.endsWith(File.separator)) {
                subFilePath = path + subFileName;
            } else {
                subFilePath = path + File.separator + subFileName;
            }
            File subDir = new File(subFilePath);
            if (subDir.isFile()) {
                subDir.delete();
            }
            if (subDir.isDirectory()) {
                deleteRecursively(subFilePath);
            }
        }
        // 文件夹本身是空的，直接删除；否则如为非空直接删除失败，无影响
        f.delete();
    }
}
