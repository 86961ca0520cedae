package com.ss.android.socialbase.downloader.model;

import android.content.pm.PackageInfo;

import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** One download of the download SDK: what its task builder asked for, and how far it has come. */
public class DownloadInfo {
    private final int id;
    private final DownloadTaskBuilder task;
    private volatile int status;
    private volatile long curBytes;
    private volatile long totalBytes;
    private boolean onlyWifi;
    private boolean pauseReserveOnWifi;
    private boolean downloadFromReserveWifi;
    private long downloadTime;
    private long lastTimeMark;
    private long startTime;
    private long downloadPrepareTime;
    private long allConnectTime;
    private long firstSpeedTime;
    private int linkMode;
    private int appVersionCode;
    private String filePackageName;
    private PackageInfo packageInfo;
    private final Map<String, Object> tempCacheData = new ConcurrentHashMap<>();
    private final JSONObject dbJsonData = new JSONObject();

    public DownloadInfo(int id, DownloadTaskBuilder task) {
        this.id = id;
        this.task = task;
        this.onlyWifi = task.onlyWifi;
    }

    public int getId() { return id; }
    public String getUrl() { return task.url; }
    public String getName() { return task.name; }
    public String getTitle() { return task.title; }
    public String getSavePath() { return task.savePath; }
    public String getTargetFilePath() { return new File(task.savePath, task.name).getPath(); }
    public String getMimeType() { return task.mimeType; }
    public String getExtra() { return task.extra; }
    public String getPackageName() { return task.packageName; }
    public String getMd5() { return task.md5; }
    public String getIconUrl() { return task.iconUrl; }
    public List<String> getExtraHeaders() { return task.extraHeaders; }
    public List<String> getBackUpUrls() { return task.backUpUrls; }
    public int getRetryCount() { return task.retryCount; }
    public int getBackUpUrlRetryCount() { return task.backUpUrlRetryCount; }
    public int getMinProgressTimeMsInterval() { return task.minProgressTimeMsInterval; }
    public int getMaxProgressCount() { return task.maxProgressCount; }
    public long getExpectFileLength() { return task.expectFileLength; }
    public int getEnqueueType() { return task.enqueueType; }
    public int getExecutorGroup() { return task.executorGroup; }
    public int getLinkMode() { return linkMode; }
    public String getRetryDelayTimeArray() { return task.retryDelayTimeArray; }
    public String getDownloadSettingString() { return task.downloadSetting == null ? null : task.downloadSetting.toString(); }
    public boolean isShowNotification() { return task.showNotification; }
    public boolean isAutoInstallWithoutNotification() { return task.autoInstallWithoutNotification; }
    public boolean isAutoInstall() { return task.autoInstall; }
    public boolean isNeedHttpsToHttpRetry() { return task.needHttpsToHttpRetry; }
    public boolean isNeedDefaultHttpServiceBackUp() { return task.needDefaultHttpServiceBackUp; }
    public boolean isNeedReuseFirstConnection() { return task.needReuseFirstConnection; }
    public boolean isNeedIndependentProcess() { return task.needIndependentProcess; }
    public boolean isForce() { return task.force; }
    public boolean isHeadConnectionAvailable() { return task.headConnectionAvailable; }
    public boolean isNeedRetryDelay() { return task.needRetryDelay; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isDownloadOverStatus() { return DownloadStatus.isDownloadOver(status); }
    public long getCurBytes() { return curBytes; }
    public void setCurBytes(long curBytes) { this.curBytes = curBytes; }
    public long getTotalBytes() { return totalBytes; }
    public void setTotalBytes(long totalBytes) { this.totalBytes = totalBytes; }

    public boolean isOnlyWifi() { return onlyWifi; }
    public void setOnlyWifi(boolean onlyWifi) { this.onlyWifi = onlyWifi; }
    public boolean isPauseReserveOnWifi() { return pauseReserveOnWifi; }
    public void setPauseReserveOnWifi(boolean pauseReserveOnWifi) { this.pauseReserveOnWifi = pauseReserveOnWifi; }
    public void stopPauseReserveOnWifi() { this.pauseReserveOnWifi = false; }
    public boolean isDownloadFromReserveWifi() { return downloadFromReserveWifi; }
    public void setDownloadFromReserveWifi(boolean downloadFromReserveWifi) { this.downloadFromReserveWifi = downloadFromReserveWifi; }

    /** A download the engine does not hold (id 0), as a bound button shows it before one starts. */
    public static class Builder {
        private final String url;

        public Builder(String url) {
            this.url = url;
        }

        public DownloadInfo build() {
            return new DownloadInfo(0, new DownloadTaskBuilder(null, url));
        }
    }

    /** Time spent downloading, counted while the task runs. */
    public long getDownloadTime() { return downloadTime; }

    public synchronized void updateDownloadTime() {
        long now = System.currentTimeMillis();
        if (lastTimeMark > 0 && DownloadStatus.isDownloading(status)) {
            downloadTime += now - lastTimeMark;
        }
        lastTimeMark = now;
    }

    /** When the task last started. */
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    /** From the start until the request goes out. */
    public long getDownloadPrepareTime() { return downloadPrepareTime; }
    public void setDownloadPrepareTime(long downloadPrepareTime) { this.downloadPrepareTime = downloadPrepareTime; }
    /** Until the server's response came. */
    public long getAllConnectTime() { return allConnectTime; }
    public void setAllConnectTime(long allConnectTime) { this.allConnectTime = allConnectTime; }
    /** From the response until the first bytes came. */
    public long getFirstSpeedTime() { return firstSpeedTime; }
    public void setFirstSpeedTime(long firstSpeedTime) { this.firstSpeedTime = firstSpeedTime; }
    /** The engine fetches each file over one connection. */
    public int getChunkCount() { return 1; }
    /** The network the download runs on now: Wi-Fi or another. */
    public String getNetworkQuality() { return DownloadUtils.isWifi(DownloadComponentManager.getAppContext()) ? "wifi" : "mobile"; }

    public int getAppVersionCode() { return appVersionCode; }
    public void setAppVersionCode(int appVersionCode) { this.appVersionCode = appVersionCode; }
    public String getFilePackageName() { return filePackageName; }
    public void setFilePackageName(String filePackageName) { this.filePackageName = filePackageName; }
    public PackageInfo getPackageInfo() { return packageInfo; }
    public void setPackageInfo(PackageInfo packageInfo) { this.packageInfo = packageInfo; }
    public Map<String, Object> getTempCacheData() { return tempCacheData; }

    public String getDBJsonString(String key) { return dbJsonData.optString(key, null); }
}
