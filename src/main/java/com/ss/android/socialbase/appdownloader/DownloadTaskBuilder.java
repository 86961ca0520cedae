package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/** What a download of the SDK asks for: its url, where it goes and how it runs. */
public class DownloadTaskBuilder {
    public final Context context;
    public final String url;
    public String title;
    public String name;
    public String savePath;
    public boolean showNotification;
    public boolean autoInstallWithoutNotification;
    public boolean onlyWifi;
    public String extra;
    public String mimeType;
    public List<String> extraHeaders;
    public boolean fromDownloadInfo;
    public int retryCount;
    public int backUpUrlRetryCount;
    public List<String> backUpUrls;
    public int minProgressTimeMsInterval;
    public int maxProgressCount;
    public boolean needInstall;
    public boolean needHttpsToHttpRetry;
    public String packageName;
    public String md5;
    public long expectFileLength;
    public boolean needDefaultHttpServiceBackUp;
    public boolean needReuseFirstConnection;
    public boolean needIndependentProcess;
    public int enqueueType;
    public boolean force;
    public boolean headConnectionAvailable;
    public boolean needRetryDelay;
    public String retryDelayTimeArray;
    public JSONObject downloadSetting;
    public String iconUrl;
    public int executorGroup;
    public boolean autoInstall;

    public DownloadTaskBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public DownloadTaskBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DownloadTaskBuilder name(String name) {
        this.name = name;
        return this;
    }

    public DownloadTaskBuilder savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTaskBuilder showNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadTaskBuilder autoInstallWithoutNotification(boolean autoInstallWithoutNotification) {
        this.autoInstallWithoutNotification = autoInstallWithoutNotification;
        return this;
    }

    public DownloadTaskBuilder onlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    public DownloadTaskBuilder extra(String extra) {
        this.extra = extra;
        return this;
    }

    public DownloadTaskBuilder mimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadTaskBuilder extraHeaders(List<String> extraHeaders) {
        this.extraHeaders = extraHeaders;
        return this;
    }

    public DownloadTaskBuilder fromDownloadInfo(boolean fromDownloadInfo) {
        this.fromDownloadInfo = fromDownloadInfo;
        return this;
    }

    public DownloadTaskBuilder retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadTaskBuilder backUpUrlRetryCount(int backUpUrlRetryCount) {
        this.backUpUrlRetryCount = backUpUrlRetryCount;
        return this;
    }

    public DownloadTaskBuilder backUpUrls(List<String> backUpUrls) {
        this.backUpUrls = backUpUrls;
        return this;
    }

    public DownloadTaskBuilder minProgressTimeMsInterval(int minProgressTimeMsInterval) {
        this.minProgressTimeMsInterval = minProgressTimeMsInterval;
        return this;
    }

    public DownloadTaskBuilder maxProgressCount(int maxProgressCount) {
        this.maxProgressCount = maxProgressCount;
        return this;
    }

    public DownloadTaskBuilder needInstall(boolean needInstall) {
        this.needInstall = needInstall;
        return this;
    }

    public DownloadTaskBuilder needHttpsToHttpRetry(boolean needHttpsToHttpRetry) {
        this.needHttpsToHttpRetry = needHttpsToHttpRetry;
        return this;
    }

    public DownloadTaskBuilder packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DownloadTaskBuilder md5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadTaskBuilder expectFileLength(long expectFileLength) {
        this.expectFileLength = expectFileLength;
        return this;
    }

    public DownloadTaskBuilder needDefaultHttpServiceBackUp(boolean needDefaultHttpServiceBackUp) {
        this.needDefaultHttpServiceBackUp = needDefaultHttpServiceBackUp;
        return this;
    }

    public DownloadTaskBuilder needReuseFirstConnection(boolean needReuseFirstConnection) {
        this.needReuseFirstConnection = needReuseFirstConnection;
        return this;
    }

    public DownloadTaskBuilder needIndependentProcess(boolean needIndependentProcess) {
        this.needIndependentProcess = needIndependentProcess;
        return this;
    }

    public DownloadTaskBuilder enqueueType(int enqueueType) {
        this.enqueueType = enqueueType;
        return this;
    }

    public DownloadTaskBuilder force(boolean force) {
        this.force = force;
        return this;
    }

    public DownloadTaskBuilder headConnectionAvailable(boolean headConnectionAvailable) {
        this.headConnectionAvailable = headConnectionAvailable;
        return this;
    }

    public DownloadTaskBuilder needRetryDelay(boolean needRetryDelay) {
        this.needRetryDelay = needRetryDelay;
        return this;
    }

    public DownloadTaskBuilder retryDelayTimeArray(String retryDelayTimeArray) {
        this.retryDelayTimeArray = retryDelayTimeArray;
        return this;
    }

    public DownloadTaskBuilder downloadSetting(JSONObject downloadSetting) {
        this.downloadSetting = downloadSetting;
        return this;
    }

    public DownloadTaskBuilder iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public DownloadTaskBuilder executorGroup(int executorGroup) {
        this.executorGroup = executorGroup;
        return this;
    }

    public DownloadTaskBuilder autoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }
}
