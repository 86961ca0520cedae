package com.ss.android.downloadlib.addownload.cache;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** The app info the ad SDK's server gives for an ad's compliance dialog: name, version, developer, links, permissions. */
public class DownloadInfo2 {
    public long modelId;
    public long downloadId;
    public long appId;
    public String iconUrl;
    public String appName;
    public String developerName;
    public String privacyUrl;
    public String permissionUrl;
    public String versionName;
    public List<Pair<String, String>> permissions = new ArrayList<>();

    /** The key the info is kept under: the ad's model id, or its download id when it has none. */
    public static long generateId(long modelId, long downloadId) {
        return modelId > 0 ? modelId : downloadId;
    }

    public long getModelId() {
        return generateId(modelId, downloadId);
    }
}
