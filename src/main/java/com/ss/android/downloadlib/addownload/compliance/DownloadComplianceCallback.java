/*
 * Runs as the first TaskExecutor task in DownloadCompliance.startDownloadTask. It sends the query
 * key through the ad service's checkDeepLink and passes a successful reply to
 * DownloadCompliance.parseDownloadInfoFor. The Boolean it returns decides whether the compliance
 * activity opens or the download resumes.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.TaskExecutor;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

public class DownloadComplianceCallback implements TaskExecutor.Task<String, Boolean> {
    private final long modelId;
    private final long downloadId;
    private final DownloadCompliance compliance;

    public DownloadComplianceCallback(DownloadCompliance compliance, long modelId, long downloadId) {
        this.compliance = compliance;
        this.modelId = modelId;
        this.downloadId = downloadId;
    }

    @Override
    public Boolean run(String s) {
        // The one-element array lets the anonymous listener write the value that run returns. It
        // stays false if the query fails or if the listener has not been called by the time run
        // returns.
        final boolean[] result = {false};
        AdGlobals.getAdService().checkDeepLink(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s, new HashMap<String, Object>(), new TTAppInfoListener() {
            @Override
            public void onResult(boolean success, String json) {
                if (success) {
                    result[0] = DownloadCompliance.parseDownloadInfoFor(compliance, modelId, downloadId, json);
                } else {
                    // A failed query reports status 18 and leaves the result false.
                    ComplianceEvent.sendStatusEventById(18, downloadId);
                }
            }
        });
        return result[0];
    }

}
