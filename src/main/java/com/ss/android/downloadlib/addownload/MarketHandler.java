package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;

/** Whether a failed market jump of an ad goes back to the ad SDK's compliance dialog. */
public class MarketHandler {
    public static boolean shouldHandleMarketFailure(DownloadModel model, IDownloadButtonClickListener listener) {
        return listener != null && model != null && model.isAd();
    }
}
