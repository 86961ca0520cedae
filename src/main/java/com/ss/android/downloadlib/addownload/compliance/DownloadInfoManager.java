package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.cache.DownloadInfo2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the compliance app infos fetched in this run, by {@link DownloadInfo2#getModelId()}. */
public class DownloadInfoManager {
    private static final DownloadInfoManager INSTANCE = new DownloadInfoManager();
    private final Map<Long, DownloadInfo2> infos = new ConcurrentHashMap<>();

    public static DownloadInfoManager getInstance() {
        return INSTANCE;
    }

    public DownloadInfo2 getDownloadInfo(long modelId, long downloadId) {
        return infos.get(DownloadInfo2.generateId(modelId, downloadId));
    }

    public DownloadInfo2 getDownloadInfo(long id) {
        return infos.get(id);
    }

    public DownloadInfo2 get(long id) {
        return getDownloadInfo(id);
    }

    /** Keeps the info; its app id is the download it resumes. */
    public void saveDownloadInfo(DownloadInfo2 info) {
        if (info.appId == 0) {
            info.appId = info.downloadId;
        }
        infos.put(info.getModelId(), info);
    }
}
