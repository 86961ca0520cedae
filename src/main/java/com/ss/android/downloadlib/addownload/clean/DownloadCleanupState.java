/*
 * Holds process-wide cleanup state behind a lazily created singleton. This includes the time of
 * the last disk clean, which DiskSpaceCleaner reads and stamps to throttle cleans, plus callbacks
 * and counts keyed by string. Two static worker-thread helpers delete a download's file when a
 * per-download expiry setting is non-zero.
 */
package com.ss.android.downloadlib.addownload.clean;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ss.android.downloadlib.addownload.AdGlobals;

public class DownloadCleanupState {
    public static volatile DownloadCleanupState instance;
    /**
     * Stays 0 until markCleanTime first runs, so the first interval check treats the whole epoch
     * time as elapsed.
     */
    public long lastCleanTime = 0L; // 记录上次清理时间
    public ConcurrentHashMap<String, CleanupCallback> callbacks = new ConcurrentHashMap<>(); // 按key记录的回调
    /**
     * getCount reads this map and treats a missing key as 0.
     */
    public HashMap<String, Integer> counts = new HashMap<>(); // 按key记录的次数
    public List<String> pendingKeys = new CopyOnWriteArrayList<>();

    public static DownloadCleanupState getInstance() {
        if (instance == null) {
            synchronized (DownloadCleanupState.class) {
                if (instance == null) {
                    instance = new DownloadCleanupState();
                }
            }
        }
        return instance;
    }

    public long getLastCleanTime() {
        return lastCleanTime;
    }

    /**
     * Null, empty and unknown keys all return 0. Because the field is public, the map is recreated
     * here if it has been set to null.
     */
    public int getCount(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return 0;
        }
        if (counts == null) {
            counts = new HashMap<>();
        }
        if (counts.containsKey(adKey)) {
            return counts.get(adKey);
        }
        return 0;
    }

    /**
     * Empty keys are ignored, and a later put with the same key replaces the earlier callback. A
     * null callback would make ConcurrentHashMap throw.
     */
    public void putCallback(String adKey, CleanupCallback callback) {
        if (!TextUtils.isEmpty(adKey)) {
            callbacks.put(adKey, callback);
        }
    }

    public void removeCallback(String adKey) {
        if (!TextUtils.isEmpty(adKey)) {
            callbacks.remove(adKey);
        }
    }

    public void markCleanTime() {
        lastCleanTime = System.currentTimeMillis();
    }

    /**
     * Acts only when the record has a positive extra timestamp and the downloader still has info
     * for its download id. The setting check and the deletion itself are left to
     * deleteDownloadFile.
     */
    @WorkerThread
    public static void deleteAdDownloadFile(AdDownloadRecord adDownloadModel) {
        if (adDownloadModel != null && adDownloadModel.getExtraTimestamp() > 0) {
            DownloadInfo downloadInfo = Downloader.getInstance(AdGlobals.getContext()).getDownloadInfo(adDownloadModel.getDownloadId());
            if (downloadInfo == null) {
                return;
            }
            deleteDownloadFile(downloadInfo);
        }
    }

    /**
     * Returns without deleting when the expiry-hour setting is 0, its default. Any other value,
     * including a negative one, deletes the file at once, with no age comparison. Exceptions are
     * printed and swallowed.
     */
    @WorkerThread
    public static void deleteDownloadFile(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadSetting downloadSetting = DownloadSetting.obtain(downloadInfo.getId());
        int expireHour = downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        if (expireHour == 0) {
            return;
        }
        try {
            String path = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
