package com.ss.android.download.api.config;

import com.ss.android.downloadlib.addownload.compliance.TTAppInfoListener;

import java.util.HashMap;

/** The ad SDK's server calls the library uses: the app info of an ad for its compliance dialog. */
public interface AdService {
    void checkDeepLink(String path, String query, HashMap<String, Object> params, TTAppInfoListener listener);
}
