package com.ss.android.downloadlib.dispatch;

import com.ss.android.downloadad.api.model.AdDownloadRecord;

/** Whether a deep link that failed may fall back to the ad's other link. */
public class DispatchChecker {
    public static boolean isDispatchable(AdDownloadRecord record) {
        return record != null && record.isAd();
    }
}
